/*
 * Loads six signal-strength icons and the network-selection config, turns the CDMA mode items of
 * that config into "code,label" strings, and shows the signal icon and mode text in the main
 * frame's status bar. changeNetWorkTypeSt fills the shared static state (netConfigXml, lb, mn0 to
 * mn5), so it must run before getNetworkType or CDMAReportChangeView can work; the constructor
 * runs it once. CDMAReportChangeView pulls a level out of a report string, choosing the source by
 * NetCommService.networkCDMA, and hands it to initiativeChangeView, which maps the level to an
 * icon.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class CDMASelectNetWork {
    //配置文件
    private static XMLTool netConfigXml = null;

    /**
     * Source of the localized labels used by getNetworkType and CDMAReportChangeView; it is only
     * set by changeNetWorkTypeSt.
     */
    private static LanguageBean lb = null;

    /**
     * mn0 to mn5 are the icons for levels 0, 20, 40, 60, 80 and 99 in initiativeChangeView.
     */
    static ImageIcon mn0 = null;

    static ImageIcon mn1;

    static ImageIcon mn2;

    static ImageIcon mn3;

    static ImageIcon mn4;

    static ImageIcon mn5;

    private static LogConfig log = Log.getLog(CDMASelectNetWork.class);

    public CDMASelectNetWork() {
        changeNetWorkTypeSt();
    }

    /**
     * 解析组装ICON状态1
     */
    public void changeNetWorkTypeSt() {
        // With no main frame, nothing is loaded, so the icons and config keep their earlier
        // values, which are null on first use.
        if (AppFrame.frame == null) {
            return;
        }
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        lb = CustomizeInit.getLanguageBean();
        try {
            // The import/export flag is cleared before the tool is built, as at every XMLTool
            // construction in these files.
            XMLTool.setImportExport(false);
            netConfigXml = new XMLTool("config/data/NetSettingConfig.xml");
        } catch (Exception e) {
            log.info("read NetSettingConfig.xml file fail : ["
                    + e.toString() + "]");
        }
        String path = XMLTool.getClassPath() + "/config/images/";
        // Normalizes separators so the icon path uses forward slashes: first "\/" and then any
        // remaining "\" become "/".
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        log.info(path);
        mn0 = Tools.pictureLevelRetroflexion(path
                + cb.getImages_statusBar_icon_singnal_0());
        mn1 = Tools.pictureLevelRetroflexion(path
                + cb.getImages_statusBar_icon_singnal_1());
        mn2 = Tools.pictureLevelRetroflexion(path
                + cb.getImages_statusBar_icon_singnal_2());
        mn3 = Tools.pictureLevelRetroflexion(path
                + cb.getImages_statusBar_icon_singnal_3());
        mn4 = Tools.pictureLevelRetroflexion(path
                + cb.getImages_statusBar_icon_singnal_4());
        mn5 = Tools.pictureLevelRetroflexion(path
                + cb.getImages_statusBar_icon_singnal_5());
    }

    /**
     * 读取配置文件中可选的CDMA网络类型
     */
    public List getNetworkType() {
        // Items whose act is "del" are skipped, and an item with an empty langid shows its raw
        // name. The three known langids become "code,label" with codes 2, 4 and 8, the same values
        // CDMAReportChangeView switches on; for example, tools_5_Network_HYBRID gives "8," plus
        // the hybrid label. An unknown langid adds nothing. If an exception occurs, such as an
        // item with no act, the entries collected so far are returned.
        List cdmaList = null;
        List<String> viewList = new ArrayList<String>();
        try {
            //查询节点路径
            String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"CDMA\"]/netselect/item";
            //需要返回的参数
            String[] strPropertiesName = { "act", "name", "langid" };
            cdmaList = netConfigXml.quertyNodePropertiesValueByPath(xpath,
                    strPropertiesName);
            if (cdmaList == null) {
                log.info("Get CDMA List Value is null!");
                return viewList;
            }
            for (int i = 0; i < cdmaList.size(); i++) {
                Map map = (HashMap) ((HashMap) cdmaList.get(i));
                if (map.get("act").toString().trim().equalsIgnoreCase("del")) {
                    continue;
                }
                else {
                    if ("".equals(map.get("langid"))) {
                        viewList.add(map.get("name").toString());
                    }
                    else {
                        if (map.get("langid").equals(
                                "tools_5_Network_CDMA_ONLY")) {
                            viewList.add("2," + lb
                                    .getTools_5_Network_CDMA_ONLY());
                        }
                        if (map.get("langid").equals(
                                "tools_5_Network_EVDO_ONLY")) {
                            viewList.add("4," + lb
                                    .getTools_5_Network_EVDO_ONLY());
                        }
                        if (map.get("langid").equals(
                                "tools_5_Network_HYBRID")) {
                            viewList.add("8," + lb
                                    .getTools_5_Network_HYBRID());
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.info("read NetSettingConfig.xml file fail : ["
                    + e.toString() + "]");
        }
        return viewList;
    }

    /**
     * 主动请求 改变联网状态UI
     * @param info 信号强度
     * @param mode 网络模式
     */
    public void initiativeChangeView(String info, String mode) {
        if (AppFrame.frame == null) {
            return;
        }
        AppFrame af = AppFrame.getAppFrameInit();
        // If info does not parse, tempInfo stays 0, so mn0 is shown and the icons are not
        // reloaded. A successful parse reloads the config and icons on every call.
        int tempInfo = 0;
        try {
            tempInfo = Integer.parseInt(info);
            changeNetWorkTypeSt();
        } catch (Exception e) {
        }
        // Only these exact values pick a specific icon; for example, 50 falls to the default and
        // shows mn0.
        switch (tempInfo) {
            case 0:

                af.leftStatusLabel.setIcon(mn0);
                break;
            case 20:

                af.leftStatusLabel.setIcon(mn1);
                break;
            case 40:

                af.leftStatusLabel.setIcon(mn2);
                break;

            case 60:
                af.leftStatusLabel.setIcon(mn3);
                break;

            case 80:
                af.leftStatusLabel.setIcon(mn4);
                break;
            case 99:
                af.leftStatusLabel.setIcon(mn5);
                break;
            default:
                af.leftStatusLabel.setIcon(mn0);

                break;
        }
        // The mode text is updated whatever the level was.
        af.leftStatusLabel2.setText(mode);
    }

    /**
     * Reports are ignored until this flag is true.
     */
    public static boolean isInited = false;

    /**
     * Static, so the last CDMA level survives between reports: a mode-2 report without ^RSSILVL
     * redraws with the previous level. The HDR level is a local that restarts at "0".
     */
    static String strRssi = "0";

    /**
     * 上报解析 联网状态UI
     * @param reportInfo 上报字符串
     */
    public void CDMAReportChangeView(String reportInfo) {
        if (isInited == false || DriveEvulsionSearch.intiprot == 0) {
            return;
        }
        String strHRssi = "0";
        switch (NetCommService.networkCDMA) {
            case 2:
                // Takes everything after the 9-character prefix to the end of the string and trims
                // it; for example, "^RSSILVL:60" gives "60", which shows mn3.
                if (reportInfo.indexOf("^RSSILVL:") > -1) {
                    strRssi = reportInfo.substring(
                            reportInfo.indexOf("^RSSILVL:") + 9).trim();
                }
                NetCommService.networkMode = lb
                        .getTools_5_Network_NetworkType_CDMA();

                initiativeChangeView(strRssi, NetCommService.networkMode);
                break;

            case 4:
                if (reportInfo.indexOf("^HRSSILVL:") > -1) {
                    strHRssi = reportInfo.substring(
                            reportInfo.indexOf("^HRSSILVL:") + 10).trim();
                }
                NetCommService.networkMode = lb.getSYS_MODE_HDR();
                initiativeChangeView(strHRssi, NetCommService.networkMode);
                break;

            case 8:
                if (reportInfo.indexOf("^RSSILVL:") > -1) {
                    strRssi = reportInfo.substring(
                            reportInfo.indexOf("^RSSILVL:") + 9).trim();
                }
                if (reportInfo.indexOf("^HRSSILVL:") > -1) {
                    strHRssi = reportInfo.substring(
                            reportInfo.indexOf("^HRSSILVL:") + 10).trim();
                }
                // In hybrid mode the HDR level wins unless it is 0. For example, a report carrying
                // only "^RSSILVL:40" leaves strHRssi at "0", so level 40 shows mn2.
                NetCommService.networkMode = lb
                        .getSYS_MODE_CDMA_HDR_HYBRID();
                if (Integer.parseInt(strHRssi) == 0) {
                    initiativeChangeView(strRssi, NetCommService.networkMode);
                }
                else {
                    initiativeChangeView(strHRssi, NetCommService.networkMode);
                }
                break;
            // Any other mode value leaves the status bar unchanged.
            default:
                break;
        }
    }

}
