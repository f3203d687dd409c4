/*
 * Loads and saves usage-limit settings held in the XML file
 * config/fluxData/UsageLimitInfoConfig.xml through one shared XMLTool. Each getter queries a fixed
 * node path for named attributes and returns them as a boolean, a string, a list of strings in a
 * fixed order, or a map. Each setter writes attributes back to the same paths in that same order.
 * readVolumeLimitValue copies every getter's result into the shared RecurrenceBean, and
 * writeVolumeLimitValue sends the bean's values back through the setters. One lazily created
 * instance is shared, so the tool and its config file are common to all callers.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.business.statistics.RecurrenceValue;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 类名：VolumeLimitTools 功能：提供存取Datatraffic的相关接口
 */
public class VolumeLimitTools {
    /**
     * Logger for failed queries and updates; stays null if the constructor throws before it is
     * assigned.
     */
    private LogConfig log = null;

    /**
     * Shared XML accessor; every path string below such as "root/recurrence" is resolved against
     * this tool's document, and setXmlTool can replace it.
     */
    private XMLTool comm = null;

    /**
     * Lazily created by getInstance; all callers share this one object and its XMLTool.
     */
    private static VolumeLimitTools instance = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private VolumeLimitTools() {
        try {
            // The import/export flag is set before the tool is built.
            XMLTool.setImportExport(false);
            comm = new XMLTool("config/fluxData/UsageLimitInfoConfig.xml");
            log = Log.getLog(VolumeLimitTools.class);

        } catch (Exception e) {

            // A failure here is only printed and the instance is still returned, with any
            // unassigned field left null.
            e.printStackTrace();
        }
    }

    /**
     * Swaps the backing tool; later reads and writes go to the new tool. No lock is taken, so this
     * is not ordered against calls running at the same time.
     */
    public void setXmlTool(XMLTool xmlTool) {
        this.comm = xmlTool;
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized VolumeLimitTools getInstance() {
        if (instance == null) {
            instance = new VolumeLimitTools();
        }
        return instance;
    }

    /**
     * Parsing IsVolumeList
     */
    public boolean getIsVolumeList() {
        // Reads the "value" attribute of the root element itself, not a child node.
        String codyPath = "root";
        boolean isVolumeList = false;
        String value = "";

        List codeList = new ArrayList();
        try {
            // Only the first matching node is used; any further matches are ignored.
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "value" });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                value = Tools.checkNull(map.get("value"));
            }
        } catch (Exception e) {
            log.info("query ShowSettingUI value error.");
        }
        // A missing node, a failed query or a blank attribute all yield false. Otherwise
        // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" also give
        // false.
        if ("".equals(value)) {
            isVolumeList = false;
        } else {
            try {
                isVolumeList = Boolean.valueOf(value);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return isVolumeList;

    }

    /**
     * Parsing ShowSettingUI
     */
    public boolean getShowSettingUI() {
        // Same lookup and boolean rule as getIsVolumeList, applied to the showSettingUI child
        // node.
        String codyPath = "root/showSettingUI";
        boolean isShowSettingUI = false;
        String value = "";

        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "value" });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                value = Tools.checkNull(map.get("value"));
            }
        } catch (Exception e) {
            log.info("query ShowSettingUI value error.");
        }
        if ("".equals(value)) {
            isShowSettingUI = false;
        } else {
            try {
                isShowSettingUI = Boolean.valueOf(value);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return isShowSettingUI;

    }

    public String getStatStartTime() {
        // Returns the raw start-date text unparsed, or an empty string when the node is missing or
        // the query fails; readVolumeLimitValue supplies a default in that case.
        String codyPath = "root/startdate";
        String value = "";
        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "value" });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                value = Tools.checkNull(map.get("value"));
            }
        } catch (Exception e) {
            log.info("query startdate value error.");
        }
        return value;
    }

    /**
     * Parsing GetRecurrence
     */
    public List<String> getStatRecurrence() {
        // Reads five recurrence attributes. The returned list holds either all five or none.
        String codyPath = "root/recurrence";
        List codeList = new ArrayList();
        List<String> setLimit = new ArrayList<String>();

        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath,
                    new String[] {
                            "value", "default", "strSelected", "weeklyDate", "monthlyDate"
                    });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);

                // List order is value, default, strSelected, weeklyDate, monthlyDate;
                // setStatRecurrence and writeVolumeLimitValue rely on this exact order.
                setLimit.add(Tools.checkNull(map.get("value")));
                setLimit.add(Tools.checkNull(map.get("default")));
                setLimit.add(Tools.checkNull(map.get("strSelected")));
                setLimit.add(Tools.checkNull(map.get("weeklyDate")));
                setLimit.add(Tools.checkNull(map.get("monthlyDate")));
            }
        } catch (Exception e) {
            log.info("query startdate value error.");
        }
        return setLimit;
    }

    /**
     * Parsing DataVolumelimit
     */
    public List<String> getDataVolumelimit() {
        // Reads the data-limit node. The result has four entries, or none if the node is absent or
        // the query fails.
        String codyPath = "root/setDataVolumelimit";
        List<String> setLimit = new ArrayList<String>();
        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath,
                    new String[] {
                            "value", "default", "limitValue", "isShow"
                    });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);

                // Order is value, default, limitValue, isShow, the same order setDataVolumeLimit
                // writes back.
                setLimit.add(Tools.checkNull(map.get("value")));
                setLimit.add(Tools.checkNull(map.get("default")));
                setLimit.add(Tools.checkNull(map.get("limitValue")));
                setLimit.add(Tools.checkNull(map.get("isShow")));
            }
        } catch (Exception e) {
            log.info("query setDataVolumelimit value error.");
        }
        return setLimit;
    }

    /* Parsing DataVolumeLimitRange */
    public String getDataVolumeLimitRange() {
        // The range is a child of the data-limit node and is returned as one unparsed string.
        String codyPath = "root/setDataVolumelimit/range";
        String range = "";

        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "value" });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                range = Tools.checkNull(map.get("value"));
            }
        } catch (Exception e) {
            log.info("query getDataVolumeLimitRange range error.");
        }
        return range;
    }

    /**
     * Parsing TimeVolumelimit
     */
    public List<String> getTimeVolumelimit() {
        // Mirrors getDataVolumelimit for the time-limit node, with the same four attributes in the
        // same order.
        String codyPath = "root/setTimeVolumelimit";
        List<String> setLimit = new ArrayList<String>();
        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath,
                    new String[] {
                            "value", "default", "limitValue", "isShow"
                    });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                setLimit.add(Tools.checkNull(map.get("value")));
                setLimit.add(Tools.checkNull(map.get("default")));
                setLimit.add(Tools.checkNull(map.get("limitValue")));
                setLimit.add(Tools.checkNull(map.get("isShow")));
            }
        } catch (Exception e) {
            log.info("query getTimeVolumelimit value error.");
        }
        return setLimit;

    }

    /**
     * Parsing TimeVolumeLimitRange
     */
    public String getTimeVolumeLimitRange() {
        // Range child of the time-limit node; empty when absent or on failure.
        String codyPath = "root/setTimeVolumelimit/range";
        String range = "";

        List codeList = new ArrayList();
        try {

            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "value" });

            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                range = Tools.checkNull(map.get("value"));
            }
        } catch (Exception e) {
            log.info("query setTimeVolumelimit range error.");
        }
        return range;
    }

    /**
     * Parsing WarningsBeforeLimit
     */
    public List<String> getWarningsBeforeLimit() {
        // Returns value, difference, percent, isShow in that order, or an empty list. Only the
        // first entry is written back later, by setWarningsBeforeLimit.
        String codyPath = "root/setwarnings/showBeforeLimit";
        String value = "";
        List<String> limitList = new ArrayList<String>();
        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath,
                    new String[] {
                            "value", "difference", "percent", "isShow"
                    });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                limitList.add(Tools.checkNull(map.get("value")));
                limitList.add(Tools.checkNull(map.get("difference")));
                limitList.add(Tools.checkNull(map.get("percent")));
                limitList.add(Tools.checkNull(map.get("isShow")));

            }
        } catch (Exception e) {
            log.info("query startdate value error.");
        }
        return limitList;
    }

    /**
     * Parsing WarningsExceededLimit
     */
    public List<String> getWarningsExceededLimit() {
        // Returns value then isShow, or an empty list; setWarningsReachedExceeded writes back only
        // value.
        String codyPath = "root/setwarnings/showReachedLimit";
        String value = "";

        List<String> limitList = new ArrayList<String>();
        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath,
                    new String[] {
                            "value", "isShow"
                    });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                limitList.add(Tools.checkNull(map.get("value")));
                limitList.add(Tools.checkNull(map.get("isShow")));
            }
        } catch (Exception e) {
            log.info("query startdate value error.");
        }
        return limitList;
    }

    public boolean getShowDataVolumeBarUI() {
        // Unlike getShowSettingUI, this reads the "isShow" attribute rather than "value"; the
        // empty and boolean rules are the same.
        String codyPath = "root/showDataVolumeBarUI";
        boolean showDataVolumeBar = false;
        String value = "";

        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "isShow" });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                value = Tools.checkNull(map.get("isShow"));
            }
        } catch (Exception e) {
            log.info("query getShowDataVolumeBarUI value error.");
        }
        if ("".equals(value)) {
            showDataVolumeBar = false;
        } else {
            try {
                showDataVolumeBar = Boolean.valueOf(value);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return showDataVolumeBar;
    }

    public boolean getShowTimeVolumeBarUI() {
        // Same as getShowDataVolumeBarUI but for the time bar node.
        String codyPath = "root/showTimeVolumeBarUI";
        boolean showTimeVolumeBar = false;
        String value = "";

        List codeList = new ArrayList();
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] { "isShow" });
            if (codeList.size() > 0) {
                HashMap map = (HashMap)codeList.get(0);
                value = Tools.checkNull(map.get("isShow"));
            }
        } catch (Exception e) {
            log.info("query getShowDataVolumeBarUI value error.");
        }
        if ("".equals(value)) {
            showTimeVolumeBar = false;
        } else {
            try {
                showTimeVolumeBar = Boolean.valueOf(value);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return showTimeVolumeBar;
    }

    public Map getTitleMessage() {
        // Returns the four title texts keyed by their attribute names.
        String codyPath = "root/titleMessage/title";
        Map map = new HashMap();
        // Stays null if the query throws, and then the catch leaves map as the empty HashMap
        // created above.
        List codeList = null;
        try {
            codeList = comm.quertyNodePropertiesValueByPath(codyPath,
                    new String[] {
                            "dataBefore", "dataReached", "timeBefore", "timeReached"
                    });

            if (codeList.size() > 0) {
                // The returned map is the first object from the query result itself, not a copy
                // built here.
                map = (HashMap)codeList.get(0);

            }
        } catch (Exception e) {
            System.out.println("!!!!!!!!!!!! titleww=");
            log.info("query startdate value error.");
        }
        return map;
    }

    /**
     * Writes the bean's four title texts, reading the same names that getTitleMessage returns.
     */
    public void setTitleMessage(RecurrenceBean bean) {
        String codyPath = "root/titleMessage/title";
        // Values are matched by position to the attribute names below: dataBefore, dataReached,
        // timeBefore, timeReached.
        String[] state = {
                bean.getTitleMessage_dataBefore(), bean.getTitleMessage_dataReached(),
                bean.getTitleMessage_timeBefore(), bean.getTitleMessage_timeReached()
        };
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodeMultiPropertiesValue(codyPath, new String[] {
                    "dataBefore", "dataReached", "timeBefore", "timeReached"
            }, state);
            // A false return from the tool is only logged; the caller is not told.
            if (!updateFlag) {
                log.info("query setTitleMessage value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query setTitleMessage value error.");
        }
    }

    /**
     * SetShowSettingUI
     */
    private void setShowSettingUI(String value) {
        // Writes the "value" attribute that getShowSettingUI reads.
        String codyPath = "root/showSettingUI";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodePropertiesValue(codyPath, "value", value);
            if (!updateFlag) {
                log.info("query startdate value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query startdate value error.");
        }
    }

    /**
     * Stores the text exactly as given; the text is not checked against the yyyyMMdd form that
     * readVolumeLimitValue produces.
     */
    public void setStatStartTime(String value) {
        String codyPath = "root/startdate";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodePropertiesValue(codyPath, "value", value);
            if (!updateFlag) {
                log.info("query startdate value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query startdate value error.");
        }
    }

    /**
     * SetStatRecurrence
     */
    public void setStatRecurrence(String[] value) {
        // The array is matched by position to five attribute names, so it must follow
        // getStatRecurrence's order.
        String codyPath = "root/recurrence";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodeMultiPropertiesValue(codyPath, new String[] {
                    "value", "default", "strSelected", "weeklyDate", "monthlyDate"
            }, value);
            if (!updateFlag) {
                log.info("query startdate value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query startdate value error.");
        }
    }

    /**
     * SetStatrecurrencevalue
     */
    public void setStatrecurrencevalue(List recurrenceList) {
        // Open-ended path prefix; each entry appends its name and a closing quote and bracket to
        // select one recurrencevalue element by its name attribute.
        String codyPath = "root/recurrence/recurrencevalue[@name=\"";
        boolean updateFlag = false;
        try {
            // Each element must be a RecurrenceValue. An exception in any iteration ends the loop,
            // so later entries are not written.
            for (int index = 0; index < recurrenceList.size(); index++) {
                RecurrenceValue rec = (RecurrenceValue)recurrenceList.get(index);
                // For a name of weekly, this gives
                // root/recurrence/recurrencevalue[@name="weekly"].
                String tempCodyPath = codyPath + rec.getName() + "\"]";
                Tools.logToControl("err", "codyPath:" + tempCodyPath);
                String[] str = new String[] {
                        rec.getName(), rec.getValue(), rec.getView()
                };
                // The name attribute is rewritten with the same name used to select the node,
                // along with value and view.
                updateFlag = comm.updateNodeMultiPropertiesValue(tempCodyPath, new String[] {
                        "name", "value", "view"
                }, str);
                if (!updateFlag) {
                    log.info("query RecurrenceValue value error.");
                }
            }

        } catch (Exception e) {

            log.info("query recurrencevalue value error.");
        }
    }

    /**
     * Set DataVolumeLimit
     */
    public void setDataVolumeLimit(String[] stat) {
        // Expects four strings in the order value, default, limitValue, isShow, as built by
        // writeVolumeLimitValue.
        String codyPath = "root/setDataVolumelimit";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodeMultiPropertiesValue(codyPath, new String[] {
                    "value", "default", "limitValue", "isShow"
            }, stat);
            if (!updateFlag) {
                log.info("query setDataVolumelimit value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query setDataVolumelimit value error.");
        }
    }

    /**
     * Set TimeVolumeLimit
     */
    public void setTimeVolumeLimit(String[] stat) {
        // Same contract as setDataVolumeLimit, for the time-limit node.
        String codyPath = "root/setTimeVolumelimit";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodeMultiPropertiesValue(codyPath, new String[] {
                    "value", "default", "limitValue", "isShow"
            }, stat);
            if (!updateFlag) {
                log.info("query setTimeVolumeLimit value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query setTimeVolumeLimit value error.");
        }
    }

    /**
     * Set Warnings Before Limit
     */
    public void setWarningsBeforeLimit(String value) {
        // Only the "value" attribute is written; difference, percent and isShow keep their stored
        // text.
        String codyPath = "root/setwarnings/showBeforeLimit";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodePropertiesValue(codyPath, "value", value);
            if (!updateFlag) {
                log.info("query SetWarningsLimit value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query SetWarningsLimit value error.");
        }
    }

    /**
     * Set Warnings Reached Exceeded Limit
     */
    public void setWarningsReachedExceeded(String value) {
        // Writes only "value"; the stored isShow attribute is left unchanged.
        String codyPath = "root/setwarnings/showReachedLimit";
        boolean updateFlag = false;
        try {
            updateFlag = comm.updateNodePropertiesValue(codyPath, "value", value);
            if (!updateFlag) {
                log.info("query SetWarningsLimit value error." + updateFlag);
            }

        } catch (Exception e) {
            log.info("query SetWarningsLimit value error.");
        }
    }

    /**
     * Initializes the recurrence bean from the XML file
     *
     */
    public void readVolumeLimitValue() {
        // Fills the shared bean field by field. Each getter runs its own query, so this re-reads
        // the file rather than using a cached state.
        RecurrenceBean recurrenceBean = RecurrenceBean.getRecurrenceBean();
        recurrenceBean.setIsVolumeList(getIsVolumeList());
        recurrenceBean.setShowSetUI(getShowSettingUI());
        // getStatStartTime is queried again for each use here, up to three times in total.
        if (getStatStartTime() == null || getStatStartTime().equals("")) {
            SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd");
            String currentTimeStr = simple.format(new Date());
            // Keeps the first six characters, the year and month, and appends 01. A run on the
            // 15th of any month therefore stores the 1st of that month as the start date.
            currentTimeStr = currentTimeStr.substring(0, 6) + "01";
            recurrenceBean.setStartTime(currentTimeStr);
        } else {
            System.err.println("volume.getStatStartTime():" + getStatStartTime());
            recurrenceBean.setStartTime(getStatStartTime());
        }

        // Empty lists from missing nodes are stored as they are; writeVolumeLimitValue later skips
        // empty lists.
        recurrenceBean.setRecurrenceValueList(getStatRecurrence());

        recurrenceBean.setDataVolumeLimitList(getDataVolumelimit());

        recurrenceBean.setDataVolumeLimitListRange(getDataVolumeLimitRange());

        recurrenceBean.setTimeVolumeLimitList(getTimeVolumelimit());

        recurrenceBean.setTimeLimitListRange(getTimeVolumeLimitRange());

        recurrenceBean.setBeforeLimitList(getWarningsBeforeLimit());

        recurrenceBean.setExceededLimitList(getWarningsExceededLimit());

        recurrenceBean.setShowDataVolumeBar(getShowDataVolumeBarUI());

        recurrenceBean.setShowTimeVolumeBar(getShowTimeVolumeBarUI());

        // getTitleMessage runs a fresh query for each of these four lookups.
        recurrenceBean.setTitleMessage_dataBefore(getTitleMessage().get("dataBefore").toString());
        recurrenceBean.setTitleMessage_dataReached(getTitleMessage().get("dataReached")
                .toString());
        recurrenceBean.setTitleMessage_timeBefore(getTitleMessage().get("timeBefore").toString());
        recurrenceBean.setTitleMessage_timeReached(getTitleMessage().get("timeReached").toString());
    }

    /**
     * Write volume limit config to the XML file
     */
    public void writeVolumeLimitValue() {
        // Pushes the bean back to XML in a fixed order. The first exception ends the method
        // silently, and no later section is written.
        try {
            RecurrenceBean recurrenceBean = RecurrenceBean.getRecurrenceBean();

            // The start time is always written, even when the bean holds an empty value.
            setStatStartTime(recurrenceBean.getStartTime());

            // An empty list skips the write, so a node that read back nothing keeps its stored
            // attributes.
            if (recurrenceBean.getRecurrenceValueList().size() > 0) {
                List tempList = recurrenceBean.getRecurrenceValueList();
                // A non-empty list must have at least five entries, or indexing fails and writing
                // stops.
                String[] recruuenceList = {
                        tempList.get(0).toString(), tempList.get(1).toString(),
                        tempList.get(2).toString(), tempList.get(3).toString(),
                        tempList.get(4).toString()
                };
                setStatRecurrence(recruuenceList);

            }
            // A non-empty data-limit list needs at least four entries.
            if (recurrenceBean.getDataVolumeLimitList().size() > 0) {
                List tempList = recurrenceBean.getDataVolumeLimitList();
                String[] dataVolumeLimit = {
                        tempList.get(0).toString(), tempList.get(1).toString(),
                        tempList.get(2).toString(), tempList.get(3).toString()
                };
                setDataVolumeLimit(dataVolumeLimit);
            }

            // Same four-entry rule for the time-limit list.
            if (recurrenceBean.getTimeVolumeLimitList().size() > 0) {
                List tempList = recurrenceBean.getTimeVolumeLimitList();
                String[] timeVolumeLimit = {
                        tempList.get(0).toString(), tempList.get(1).toString(),
                        tempList.get(2).toString(), tempList.get(3).toString()
                };

                setTimeVolumeLimit(timeVolumeLimit);
            }
            if (recurrenceBean.getBeforeLimitList().size() > 0) {
                // Only the first entry, the value, is written; the other before-limit attributes
                // come from the file.
                setWarningsBeforeLimit(recurrenceBean.getBeforeLimitList().get(0).toString());
            }
            if (recurrenceBean.getExceededLimitList().size() > 0) {
                // Only the value entry is saved; isShow stays as stored in the file.
                setWarningsReachedExceeded(recurrenceBean.getExceededLimitList().get(0).toString());
            }

        } catch (Exception e) {
        }

    }

}
