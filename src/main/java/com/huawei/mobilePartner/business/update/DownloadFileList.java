/*
 * Parses an upgrade file-list XML message into a few header settings plus a flat list of file
 * entries. The constructor passes the bytes to initData, which reads four UPGRADE values, drops
 * any earlier list, then walks every UPGRADE/UPFILENAME element. FOLDER children recurse through
 * readFolder to any depth, and each FILE child becomes a DownloadFileState through readFile and
 * addDownloadFileList. Folder nesting is not recorded, so entries come out in document order, each
 * holding only its own fields.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class DownloadFileList {

    private static LogConfig log = Log.getLog(DownloadFileList.class);

    /** 仅做权重处理 */
    public static final String LIMITCONDITION_WEIGHT = "0";
    /** 权重+增量 */
    public static final String LIMITCONDITION_ADD = "1";
    /** 权重+增量+全量 */
    public static final String LIMITCONDITION_FULL = "2";

    private String upgradeversionid = null;
    private String limitcondition = null;
    private String targetdir = null;
    private String maxreplaceauto = null;
    /**
     * Stays null until the first FILE element is read, so callers get null rather than an empty
     * list when the message has no files.
     */
    private List<DownloadFileState> downloadFileList = null;

    public DownloadFileList(byte[] source) {
        log.info("DownloadFileList(byte[] source)");
        initData(source);
    }

    public List<DownloadFileState> getDownloadFileList() {
        return downloadFileList;
    }

    /**
     * Creates the list lazily on first use; whatever is passed, null included, is appended as an
     * element.
     */
    public void addDownloadFileList(DownloadFileState downloadFileState) {
        log.info("addDownloadFileList(DownloadFileState downloadFileState)");
        if (downloadFileList == null) {
            downloadFileList = new ArrayList<DownloadFileState>();
        }
        downloadFileList.add(downloadFileState);
    }

    public String getLimitcondition() {
        return limitcondition;
    }

    public void setLimitcondition(String limitcondition) {
        this.limitcondition = limitcondition;
    }

    public String getUpgradeversionid() {
        return upgradeversionid;
    }

    public void setUpgradeversionid(String upgradeversionid) {
        this.upgradeversionid = upgradeversionid;
    }

    public String getMaxreplaceauto() {
        return maxreplaceauto;
    }

    public void setMaxreplaceauto(String maxreplaceauto) {
        this.maxreplaceauto = maxreplaceauto;
    }

    public void setTargetdir(String targetdir) {
        this.targetdir = targetdir;
    }

    /**
     * Any exception is printed and swallowed. Values read before it stay set, so a failure after
     * the reset below leaves the list null.
     */
    public void initData(byte[] source) {
        log.info("initData(byte[] source)");
        try {
            XMLTool tools = new XMLTool(source);
            upgradeversionid = tools.getNodeValue("UPGRADE/UPGRADEVERSIONID");
            limitcondition = tools.getNodeValue("UPGRADE/LIMITCONDITION");
            targetdir = tools.getNodeValue("UPGRADE/SETTING/TARGETDIR");
            maxreplaceauto = tools.getNodeValue("UPGRADE/SETTING/MAXREPLACEAUTO");
            // Resetting here means a second initData call replaces the earlier entries instead of
            // appending to them.
            if (downloadFileList != null) {
                downloadFileList.clear();
                downloadFileList = null;
            }
            List list = tools.getNode("UPGRADE/UPFILENAME");
            for (int i = 0; i < list.size(); i++) {
                Element ele = (Element) (list.get(i));
                List childlist = ele.getChildren();
                for (int j = 0; j < childlist.size(); j++) {
                    Element child = (Element) (childlist.get(j));
                    // Children other than FOLDER or FILE are skipped, both here and inside
                    // folders.
                    if (child.getName().equals("FOLDER")) {
                        readFolder(child);
                    } else if (child.getName().equals("FILE")) {
                        readFile(child);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recurses once for each nested FOLDER level. For a FOLDER holding a FOLDER that holds two
     * FILE elements, two entries are appended and no folder names are kept.
     */
    public void readFolder(Element ele) {
        log.info("readFolder(Element ele)");
        List list = ele.getChildren();
        for (int i = 0; i < list.size(); i++) {
            Element element = (Element) (list.get(i));
            if (element.getName().equals("FOLDER")) {
                readFolder(element);
            } else if (element.getName().equals("FILE")) {
                readFile(element);
            }
        }

    }

    /**
     * Copies the text of each known child into a fresh entry. Missing children leave that property
     * null, unknown ones are ignored, and a repeated child keeps its last text. The entry is
     * appended even when no child matched.
     */
    public void readFile(Element element) {
        log.info("readFile(Element element)");
        DownloadFileState downloadFileState = new DownloadFileState();
        List list = element.getChildren();
        for (int i = 0; i < list.size(); i++) {
            Element child = (Element) (list.get(i));
            if (child.getName().equals("FILENAME")) {
                downloadFileState.setFilename(child.getText());
            } else if (child.getName().equals("FILEVERSIONID")) {
                downloadFileState.setFileversionid(child.getText());
            } else if (child.getName().equals("FILESIZE")) {
                downloadFileState.setFilesize(child.getText());
            } else if (child.getName().equals("FILEMODIFYTIME")) {
                downloadFileState.setFilemodifytime(child.getText());
            } else if (child.getName().equals("MD5")) {
                downloadFileState.setMd5(child.getText());
            }

        }
        addDownloadFileList(downloadFileState);
    }

}
