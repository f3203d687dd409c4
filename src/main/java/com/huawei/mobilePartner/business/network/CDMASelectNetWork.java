/*
 * Drives the main window's status bar for a CDMA device: it loads the signal-level icons and the
 * network settings XML, builds the list of selectable CDMA network modes, and turns modem signal
 * reports into an icon and a mode label. Reports enter through CDMAReportChangeView, which picks
 * the RSSI or HRSSI value according to NetCommService.networkCDMA, stores
 * NetCommService.networkMode and passes both to initiativeChangeView. That method reloads the
 * config and icons through changeNetWorkTypeSt, then maps the level to one of six shared icons.
 * The XML handle, language bean and icons are static, so all instances share them and the most
 * recent load wins.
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
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class CDMASelectNetWork {
    /**
     * Set only by changeNetWorkTypeSt; if the file fails to load, it keeps its earlier value,
     * which is null before any successful load, so getNetworkType then fails and returns an empty
     * list.
     */
    private static XMLTool netConfigXml = null; // 网络配置xml文件

    private static LanguageBean lb = null; // 多国语言对象

    /**
     * mn0 to mn5 show levels 0, 20, 40, 60, 80 and 99 in initiativeChangeView, and mn0 also shows
     * any other level.
     */
    static ImageIcon mn0 = null; // 信号等级
    static ImageIcon mn1;
    static ImageIcon mn2;
    static ImageIcon mn3;
    static ImageIcon mn4;
    static ImageIcon mn5;

    private static LogConfig log = Log.getLog(CDMASelectNetWork.class);

    public CDMASelectNetWork() {
        // Loads the shared icons and config at construction, so each new instance refreshes that
        // static state; before the main frame exists, nothing is loaded.
        changeNetWorkTypeSt();
    }

    /**
     * 改变网络图标及状态名称
     */
    public void changeNetWorkTypeSt() {
        // With no main frame there is no status bar to serve, so the config, language bean and
        // icons are left as they were.
        if (AppFrame.frame == null) {
            return;
        }
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        lb = CustomizeInit.getLanguageBean();
        try {
            XMLTool.setImportExport(false);
            netConfigXml = new XMLTool("config/data/NetSettingConfig.xml");
        } catch (Exception e) {
            log.info("read NetSettingConfig.xml file fail : [" + e.toString() + "]");
        }
        // 设定信号图标
        String path = XMLTool.getClassPath() + "/" + "config/images/";
        // Rewrites the sequence "\/" and then each remaining "\" as "/", so a class path such as
        // C:\app\ ends up as C:/app/ before the icon file name is appended.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        log.info(path);
        // Each icon's file name comes from the customization bean and is appended to the images
        // directory; the results replace all six shared icons.
        mn0 = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_0());
        mn1 = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_1());
        mn2 = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_2());
        mn3 = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_3());
        mn4 = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_4());
        mn5 = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_icon_singnal_5());
    }

    /**
     * 查询CDMA配置列表
     * 
     * @return List 数据列表
     */
    public List getNetworkType() {
        List cdmaList = null;
        List<String> viewList = new ArrayList<String>();
        try {
            String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"CDMA\"]/netselect/item";
            String[] strPropertiesName = { "act", "name", "langid" };
            // Each list element is a map keyed by act, name and langid for one CDMA netselect
            // item, in file order.
            cdmaList = netConfigXml.quertyNodePropertiesValueByPath(xpath, strPropertiesName);
            if (cdmaList == null) {// 如果找不到配置，就返回空List
                log.info("Get CDMA List Value is null!");
                return viewList;
            } else {// 组合列表值
                for (int i = 0; i < cdmaList.size(); i++) {
                    HashMap map = (HashMap) cdmaList.get(i);
                    // Items whose act is "del", ignoring case and surrounding spaces, are left out
                    // of the list.
                    if (!map.get("act").toString().trim().equalsIgnoreCase("del")) {
                        // An empty langid shows the name attribute as is; otherwise only the three
                        // known langids add an entry, each prefixed with its mode code and a
                        // comma, and an unknown langid adds nothing.
                        if ("".equals(map.get("langid"))) {
                            viewList.add(map.get("name").toString());
                        } else {
                            // The prefixes 2, 4 and 8 are the same codes CDMAReportChangeView
                            // switches on; for example, langid tools_5_Network_EVDO_ONLY yields
                            // "4," followed by the translated EVDO-only text.
                            if (map.get("langid").equals("tools_5_Network_CDMA_ONLY")) {
                                viewList.add("2," + lb.getTools_5_Network_CDMA_ONLY());
                            }
                            if (map.get("langid").equals("tools_5_Network_EVDO_ONLY")) {
                                viewList.add("4," + lb.getTools_5_Network_EVDO_ONLY());
                            }
                            if (map.get("langid").equals("tools_5_Network_HYBRID")) {
                                viewList.add("8," + lb.getTools_5_Network_HYBRID());
                            }
                        }
                    }
                }
                return viewList;
            }
        } catch (Exception e) {
            // On any exception the entries gathered so far are still returned below.
            log.info("read NetSettingConfig.xml file fail : [" + e.toString() + "]");
        }
        return viewList;
    }

    /**
     * 由Cmd程序主动改变主界面上网络状态显示变化
     * 
     * @param info
     *            网络状态
     * @param mode
     *            服务网络英文缩写
     */
    public void initiativeChangeView(String info, String mode) {
        if (AppFrame.frame == null) {
            return;
        }
        AppFrame af = AppFrame.getAppFrameInit();
        // tempInfo stays 0 when info is not a number, so the mn0 icon is shown, and in that case
        // the icons are not reloaded first.
        int tempInfo = 0;
        try {
            tempInfo = Integer.parseInt(info);
            changeNetWorkTypeSt();
        } catch (Exception e) {
        }

        // Only the exact levels listed get their own icon; for example, 50 or 100 falls to default
        // and shows mn0.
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

        /** 服务网络英文缩写 **/
        af.leftStatusLabel2.setText(mode);

    }

    /**
     * Static and kept across reports, so that in hybrid mode a report carrying only "^HRSSILVL:"
     * can still fall back on the last RSSI level.
     */
    static String strRssi = "0";

    /**
     * CDMA网络状态上报接口
     * 
     * @param reportInfo
     */
    public void CDMAReportChangeView(String reportInfo) {
        // Unlike strRssi, the HRSSI level starts again at "0" on every report.
        String strHRssi = "0";
        // Branches on the mode code last stored in NetCommService.networkCDMA; codes other than 2,
        // 4 and 8 leave the display untouched.
        switch (NetCommService.networkCDMA) {
            case 2: {
                // Takes the trimmed text after the 9-character "^RSSILVL:" tag; for example,
                // "^RSSILVL: 60" gives "60".
                strRssi = reportInfo.substring(reportInfo.indexOf("^RSSILVL:") + 9).trim();
                NetCommService.networkMode = "CDMA";
                initiativeChangeView(strRssi, NetCommService.networkMode);
            }
                break;
            case 4: {
                strHRssi = reportInfo.substring(reportInfo.indexOf("^HRSSILVL:") + 10).trim();
                NetCommService.networkMode = "EVDO";
                initiativeChangeView(strHRssi, NetCommService.networkMode);
            }
                break;
            case 8: {
                if (reportInfo.indexOf("^RSSILVL:") > -1) {
                    strRssi = reportInfo.substring(reportInfo.indexOf("^RSSILVL:") + 9).trim();
                }
                if (reportInfo.indexOf("^HRSSILVL:") > -1) {
                    strHRssi = reportInfo.substring(reportInfo.indexOf("^HRSSILVL:") + 10).trim();

                }
                NetCommService.networkMode = "HYBRID";
                // In hybrid mode a nonzero HRSSI level takes priority; with HRSSI 0 or absent, the
                // stored RSSI is shown, so "^HRSSILVL:0" with a stored RSSI of "40" shows the mn2
                // icon.
                if (Integer.parseInt(strHRssi) == 0) {
                    initiativeChangeView(strRssi, NetCommService.networkMode);
                } else {
                    initiativeChangeView(strHRssi, NetCommService.networkMode);
                }
            }
                break;
            default:
                break;
        }
    }
}
