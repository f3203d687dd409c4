/*
 * Saves a record of each finished connection into NetInfo.xml under the user data directory and
 * reads those records back into the Swing table on the connect history panel.
 * saveConnectHistoryInfo gathers the profile name from the main frame, the start time from a
 * static field, and duration and traffic from a static list or the flux statistics. It then
 * computes the end time as start plus duration, turns size units into language keys, and hands a
 * map to updateNetInfoXml. getNetInfoList and getNetInfoModel read the records back and localize
 * times and units, and freshConnectHistory installs the result with the id column hidden. The two
 * delete methods confirm with the user, remove nodes by id on a worker thread, save the file, and
 * then refresh on the event thread.
 */
package com.huawei.mobilePartner.business.connecthistory;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.SplitDateTime;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.connecthistory.ConnectHistoryPanel;
import com.huawei.mobilePartner.gui.ui.connecthistory.PromptConnectInfoDialog;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * ConnectHistoryManage class purpose : save and show the connect history
 * information
 */
public class ConnectHistoryManage
{
    /**
     * Used only by getNetInfoModel, to report stored times that cannot be read as numbers.
     */
    LogConfig log = Log.getLog(ConnectHistoryManage.class);
    
    public List infoList = new ArrayList();
    
    //the instance of the this class
    private static ConnectHistoryManage connectHistoryManage;
    
    //the instance of the main frame
    AppFrame appFrame = AppFrame.getAppFrameInit();
    
    /**
     * Must hold a time in PublicConfig.dateTimeFormat before saveConnectHistoryInfo runs, because
     * that method parses it; the empty default makes the parse throw ParseException.
     */
    public static String currentConnectStartTime = "";
    
    /**
     * saveConnectHistoryInfo copies this into endTime but then overwrites endTime with start time
     * plus duration, so the saved end time is computed rather than taken from here.
     */
    public static String currentConnectEndTime = "";
    
    String profileName = "";
    
    String startTime = "";
    
    String endTime = "";
    
    /**
     * duration, uploaded and downloaded hold the text of the most recently saved connection,
     * exactly as it came from the statistics list.
     */
    public String duration = "";
    
    public String uploaded = "";
    
    public String downloaded = "";
    
    ConnectHistoryPanel connectHistoryPanel;
    
    /**
     * Replaced by the panel's table when a delete method runs; the default instance is what stays
     * here until then.
     */
    public JTable boxTable = new RTLJTable();
    
    /**
     * Replaced by the panel's model in the delete methods, and the worker thread reads record ids
     * from it, so it must be the model currently shown.
     */
    public TelBookTableModel connectHistoryTableModel = new TelBookTableModel();
    
    /**
     * Holds the list most recently read by getNetInfoModel, or null if that read failed or the
     * node name was empty.
     */
    List netInfoList = new ArrayList();
    
    /**
     * Supplies the localized column headers, confirm-dialog text and the unit labels matched in
     * saveConnectHistoryInfo.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();//国际化语言文件
    
    /**
     * Supplies the flux unit labels and unit language IDs that getNetInfoModel uses to render
     * uploaded and downloaded sizes.
     */
    public FluxUnitBean fluxInstance = FluxUnitBean.getInstance();
    
    /**
     * Method purpose : get the instance of the ConnectHistoryManage
     * 
     * @exception none
     */
    public static ConnectHistoryManage getInstance()
    {
        // Created lazily on the first call, and that same instance is returned on every later
        // call.
        if (connectHistoryManage == null)
        {
            connectHistoryManage = new ConnectHistoryManage();
        }
        return connectHistoryManage;
    }
    
    /**
     * Shared per-connection statistics: index 0 is the duration, 2 the uploaded size and 3 the
     * downloaded size; index 1 is not read here. saveConnectHistoryInfo clears it after each use,
     * so the next save fetches fresh statistics unless the list has been filled again first.
     */
    public static List list = new ArrayList();
    
    /**
     * Method purpose : save the information of the connecting profile
     * 
     * @exception ParseException if the start time cannot be parsed
     */
    public void saveConnectHistoryInfo() throws ParseException
    {
        //get the information of the profile from the main frame
        profileName = appFrame.connComboBox.getSelectedItem().toString();
        
        //start time
        startTime = currentConnectStartTime;
        
        //end time
        endTime = currentConnectEndTime;
        
        //get the current duration, uploaded and downloaded from the flux statistics
        
        if (list.size() == 0)
        {
            // With nothing prefilled, the current link statistics are fetched; the returned list
            // needs at least four entries or the get calls below throw.
            QueryFluxStatManage stat = QueryFluxStatManage.getInstance();
            list = stat.getNowLinkInfo();
        }
        // The duration is expected as three colon-separated fields whose order follows the locale
        // time pattern.
        duration = list.get(0).toString();
        
        uploaded = list.get(2).toString();
        
        downloaded = list.get(3).toString();
        
        // Cleared so these values cannot be reused for the next connection.
        list.clear();
        // 第一步 分割时间
        SplitDateTime spitDate = new SplitDateTime();
        // Splitting "01:05:30" gives three fields; fewer than three makes the index accesses below
        // throw.
        String[] strTime = duration.split(":");
        
        // temp ends up as {hours, minutes, seconds}, whatever order the locale pattern uses.
        String[] temp = strTime.clone();
        
        // Example for "mm:HH:ss": duration "05:01:30" becomes temp {"01","05","30"}, which is 1
        // hour, 5 minutes and 30 seconds.
        if (spitDate.splitTime().trim().equals("mm:HH:ss"))
        {
            temp[0] = strTime[1];
            temp[1] = strTime[0];
            temp[2] = strTime[2];
        }
        else if (spitDate.splitTime().trim().equals("ss:mm:HH"))
        {
            // The order is fully reversed: "30:05:01" also becomes {"01","05","30"}.
            temp[0] = strTime[2];
            temp[1] = strTime[1];
            temp[2] = strTime[0];
        }
        else if (spitDate.splitTime().trim().equals("mm:ss:HH"))
        {
            // The fields arrive as minutes, seconds, hours, so the last field moves to the front:
            // "05:30:01" becomes {"01","05","30"}.
            temp[0] = strTime[2];
            temp[1] = strTime[0];
            temp[2] = strTime[1];
        }
        else
        {
            // Any other pattern is taken to already be hours, minutes, seconds.
            temp = strTime;
        }
        
        // The start time must match the application-wide date-time format; otherwise
        // ParseException leaves this method and nothing is saved.
        SimpleDateFormat formate = new SimpleDateFormat(PublicConfig.dateTimeFormat);
        Date date = formate.parse(startTime);
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so the additions below may overflow and roll over. A
        // start at 23:50:00 plus 15 minutes sets minute 65, which normalizes to 00:05:00 on the
        // next day.
        calendar.setTime(date);
        // 第二步 设定时间
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)
                + Integer.parseInt(temp[0].trim()));
        calendar.set(Calendar.MINUTE,
                calendar.get(Calendar.MINUTE) + Integer.parseInt(temp[1].trim()));
        calendar.set(Calendar.SECOND,
                calendar.get(Calendar.SECOND) + Integer.parseInt(temp[2].trim()));
        // The end time is derived from start plus duration, replacing the value copied from
        // currentConnectEndTime.
        endTime = formate.format(calendar.getTime());
        
        // Both times are stored as numeric strings from DateFormatUtil; getNetInfoModel reads them
        // back with Long.parseLong before formatting them for display.
        endTime = DateFormatUtil.stringParselong(endTime, PublicConfig.dateTimeFormat) + "";
        startTime = DateFormatUtil.stringParselong(startTime, PublicConfig.dateTimeFormat) + "";
        
        // These keys must match what updateNetInfoXml reads, including the spelling "Uloaded".
        HashMap map = new HashMap();
        map.put("Profile Name", profileName);
        map.put("Start Time", startTime);
        map.put("End Time", endTime);
        map.put("Duration", duration);
        
        // When no unit is recognised, the size is stored as the raw statistics text.
        String upData = uploaded;
        
        String downData = downloaded;
        
        // A recognised unit, localized or in plain English, is replaced by its language key so the
        // record can be shown in whatever language is active later. Example: "1.5 MB" is stored as
        // "1.5 operation_2_MouseRighKeytMenu_MB". Only the text before the first space is kept as
        // the number. The KB, MB and GB checks run in that order, so a later match overrides an
        // earlier one.
        if (uploaded.indexOf(lb.getOperation_2_MouseRighKeytMenu_KB()) > -1
                || uploaded.indexOf("KB") > -1)
        {
            upData = uploaded.split(" ")[0] + " " + "operation_2_MouseRighKeytMenu_KB";
        }
        
        if (uploaded.indexOf(lb.getOperation_2_MouseRighKeytMenu_MB()) > -1
                || uploaded.indexOf("MB") > -1)
        {
            upData = uploaded.split(" ")[0] + " " + "operation_2_MouseRighKeytMenu_MB";
        }
        
        if (uploaded.indexOf(lb.getOperation_2_MouseRighKeytMenu_GB()) > -1
                || uploaded.indexOf("GB") > -1)
        {
            upData = uploaded.split(" ")[0] + " " + "operation_2_MouseRighKeytMenu_GB";
        }
        

        // Downloaded sizes are rewritten the same way, with GB taking precedence over MB and MB
        // over KB.
        if (downloaded.indexOf(lb.getOperation_2_MouseRighKeytMenu_KB()) > -1
                || downloaded.indexOf("KB") > -1)
        {
            downData = downloaded.split(" ")[0] + " " + "operation_2_MouseRighKeytMenu_KB";
        }

        if (downloaded.indexOf(lb.getOperation_2_MouseRighKeytMenu_MB()) > -1
                || downloaded.indexOf("MB") > -1)
        {
            downData = downloaded.split(" ")[0] + " " + "operation_2_MouseRighKeytMenu_MB";
        }
        
        if (downloaded.indexOf(lb.getOperation_2_MouseRighKeytMenu_GB()) > -1
                || downloaded.indexOf("GB") > -1)
        {
            downData = downloaded.split(" ")[0] + " " + "operation_2_MouseRighKeytMenu_GB";
        }
        
        map.put("Uloaded", upData);
        map.put("Downloaded", downData);
        
        System.err.println("=================netInfo Map" + map);
        // Each call appends one new record; nothing is deduplicated against earlier records.
        updateNetInfoXml(map);
    }
    
    /**
     * Method purpose : update the result into XML file
     * 
     * @exception none
     */
    public void updateNetInfoXml(HashMap map)
    {
        //path of the profile of NetInfo.xml
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/NetInfo.xml";
        // Called before every XMLTool construction in this class.
        XMLTool.setImportExport(true);
        boolean addflag = true;
        
        try
        {
            // Opens NetInfo.xml with "root" as its root element name.
            XMLTool comm = new XMLTool(xmlpath, "root");
            
            // The names must line up with the value array below: id, profile name, start, end,
            // duration, uploaded, downloaded. getNetInfoModel reads positions 1 to 6 of this same
            // array, so reordering it changes which column shows what.
            String[] strPropertiesName = ParameterConfigServer.netPropertiesName;
            
            // This id is what the delete methods later match to find and remove the record.
            String id = Tools.checkNull(Tools.getTransactionID());
            String profilename = Tools.checkNull(map.get("Profile Name"));
            
            String starttime = Tools.checkNull(map.get("Start Time"));
            String endtime = Tools.checkNull(map.get("End Time"));
            String duration = Tools.checkNull(map.get("Duration"));
            
            String uploaded = Tools.checkNull(map.get("Uloaded"));
            String downloaded = Tools.checkNull(map.get("Downloaded"));
            
            String[] strPropertiesValue = {
                    id, profilename, starttime, endtime, duration, uploaded, downloaded};
            // Each record is added as a "local" node under root; the delete methods select it with
            // root/local[@id=...].
            String strNodeName = "root/local";
            
            addflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                    strPropertiesValue);
        }
        catch (Exception e)
        {
            // A failure is only printed here; the caller gets no exception and the record is not
            // written.
            addflag = false;
            e.printStackTrace();
        }
    }
    
    /**
     * Method purpose : prompt connect history information
     * 
     * @exception none
     */
    public void promptConnectHistoryInfo()
    {
        // Only constructs the dialog with the main frame as its owner; anything it displays is up
        // to the dialog itself.
        new PromptConnectInfoDialog(appFrame);
    }
    
    /**
     * Method purpose : refresh the model of the boxTable
     * 
     * @exception none
     */
    public void freshConnectHistory()
    {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        ConnectHistoryPanel connectHistoryPanel = appFrame.connectHistoryPanel;
        
        // The model is rebuilt from the file on each call, so it reflects any saves or deletions
        // already written.
        connectHistoryPanel.connectHistoryTableModel = getNetInfoModel("root/local");
        // With default JTable settings, setting a model recreates the columns from it, which
        // brings back the id column that the next step hides again.
        connectHistoryPanel.boxTable.setModel(connectHistoryPanel.connectHistoryTableModel);
        // The id column is removed only from the view; the model keeps it at index 6, where the
        // delete methods read it.
        connectHistoryPanel.boxTable.getColumnModel().removeColumn(
                connectHistoryPanel.boxTable.getColumn("id"));
        // After the id column is hidden, view columns 1 and 2 are the start and end times, which
        // are widened to fit date-time text.
        connectHistoryPanel.boxTable.getColumnModel().getColumn(1).setPreferredWidth(160);
        connectHistoryPanel.boxTable.getColumnModel().getColumn(2).setPreferredWidth(160);
    }
    
    /**
     * Method purpose : get the information of the profile from the profile file
     * 
     * @exception none
     */
    public List getNetInfoList(String nodeName)
    {
        // Returns null for an empty node name, or when reading fails before any record is
        // collected; otherwise it returns a list of property maps.
        List netInfoList = null;
        
        XMLTool comm = null;
        if ("".equals(nodeName))
        {
            return null;
        }
        
        //path of the network profile
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/NetInfo.xml";
        
        XMLTool.setImportExport(true);
        
        List records = null;
        try
        {
            // This reader is opened with a "seqid" property of "1", the same arguments the delete
            // methods use.
            comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
            String[] strPropertiesName = ParameterConfigServer.netPropertiesName;
            // Each element is a HashMap keyed by the property names, so it has the same keys that
            // updateNetInfoXml wrote.
            records = comm.quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
            
            if (records != null)
            {
                netInfoList = new ArrayList();
                for (int i = 0; i < records.size(); i++)
                {
                    HashMap map = (HashMap)records.get(i);
                    
                    String profilename = (String)map.get("Profile Name");
                    String starttime = (String)map.get("Start Time");
                    String endtime = (String)map.get("End Time");
                    String duration = (String)map.get("Duration");
                    
                    String uploaded = (String)map.get("Uloaded");
                    String downloaded = (String)map.get("Downloaded");
                    
                    // The joined text always contains five separators, so the check passes for
                    // every record, including ones with missing fields.
                    String infoText = profilename + "|" + starttime + "|" + endtime + "|"
                            + duration + "|" + uploaded + "|" + downloaded;
                    if (!"".equals(infoText))
                    {
                        netInfoList.add(map);
                    }
                }
                
                return netInfoList;
            }
            
        }
        catch (Exception e)
        {
            // If a failure happens after the list was created, the records collected so far are
            // still returned below.
            System.err.println("read NetInfo.xml fail : [" + e.toString() + "]");
        }
        
        return netInfoList;
    }
    
    /**
     * Method purpose : build the table model of the connect history records
     * 
     * @exception none
     */
    public TelBookTableModel getNetInfoModel(String nodeName)
    {
        TelBookTableModel netInfoModel = new TelBookTableModel();
        
        try
        {
            // The header order must match the order of values added to each row; "id" is last, at
            // model index 6, which the delete methods hard-code.
            Vector colNamesV = new Vector();
            colNamesV.add(lb.getTools_5_ProfileManagement_DialUP_ProfileName());
            colNamesV.add(lb.getIDS_LIST_STARTTIME());
            colNamesV.add(lb.getIDS_LIST_ENDTIME());
            colNamesV.add(lb.getIDS_LIST_CONNECTEDTIME());
            colNamesV.add(lb.getIDS_LIST_UPLOADED());
            colNamesV.add(lb.getIDS_LIST_DOWNLOADED());
            colNamesV.add("id");
            netInfoModel.setColumnIdentifiers(colNamesV);
            
            // Also stored in the field, so the last list read stays available on this instance.
            netInfoList = getNetInfoList(nodeName);
            String starTime = "";
            String endTime = "";
            
            String upload = "";
            String download = "";
            // A null list yields a model that has headers and no rows.
            if (netInfoList != null)
            {
                for (int i = 0; i < netInfoList.size(); i++)
                {
                    HashMap netInfoMap = (HashMap)netInfoList.get(i);
                    
                    System.err.println(netInfoMap);
                    if (netInfoMap != null)
                    {
                        Vector rowDataV = new Vector();
                        
                        // Positions 2 and 3 are the start and end times; a missing value makes
                        // toString throw, and the outer catch then returns the rows built so far.
                        starTime = netInfoMap.get(ParameterConfigServer.netPropertiesName[2])
                                .toString();
                        endTime = netInfoMap.get(ParameterConfigServer.netPropertiesName[3])
                                .toString();
                        
                        try
                        {
                            // Numeric strings written by saveConnectHistoryInfo are formatted for
                            // display.
                            starTime = DateFormatUtil.longParseDate(Long.parseLong(starTime));
                            endTime = DateFormatUtil.longParseDate(Long.parseLong(endTime));
                        }
                        catch (Exception e)
                        {
                            // A value that is not a number is shown as stored, and the problem is
                            // logged.
                            starTime = netInfoMap.get(ParameterConfigServer.netPropertiesName[2])
                                    .toString();
                            endTime = netInfoMap.get(ParameterConfigServer.netPropertiesName[3])
                                    .toString();
                            log.error("======ConnectionHistoryManage.getNetInfoModel====="
                                    + "longParseDate error!!! starTime:["
                                    + netInfoMap.get(ParameterConfigServer.netPropertiesName[2])
                                            .toString()
                                    + "]" + "  endTime:["
                                    + netInfoMap.get(ParameterConfigServer.netPropertiesName[3])
                                            .toString() + "]");
                        }
                        
                        //增加流量单位
                        upload = netInfoMap.get(ParameterConfigServer.netPropertiesName[5])
                                .toString();
                        
                        download = netInfoMap.get(ParameterConfigServer.netPropertiesName[6])
                                .toString();
                        
                        // When any flux unit language ID is set, stored unit keys are translated
                        // through CustomizeInit.languageMap; otherwise the unit text comes from
                        // fluxInstance labels.
                        boolean flag = !"".equals(fluxInstance.getFluxKBLangID())
                                || !"".equals(fluxInstance.getFluxMBLangID())
                                || !"".equals(fluxInstance.getFluxGBLangID());
                        
                        // The KB label is the default when no key matches.
                        String upDanwei = fluxInstance.getFluxKBLang();
                        String downDanwei = fluxInstance.getFluxKBLang();
                        
                        // The space check guarantees that split(" ")[1] below has a unit part. The
                        // checks run in KB, MB, GB order, and a later match replaces an earlier
                        // one.
                        if (upload.indexOf("operation_2_MouseRighKeytMenu_KB") > -1
                                && upload.indexOf(" ") > -1)
                        {
                            upDanwei = fluxInstance.getFluxKBLang();
                        }
                        
                        if (upload.indexOf("operation_2_MouseRighKeytMenu_MB") > -1
                                && upload.indexOf(" ") > -1)
                        {
                            upDanwei = fluxInstance.getFluxMBLang();
                        }
                        
                        if (upload.indexOf("operation_2_MouseRighKeytMenu_GB") > -1
                                && upload.indexOf(" ") > -1)
                        {
                            upDanwei = fluxInstance.getFluxGBLang();
                        }
            
                        // The same key matching is applied to the downloaded size.
                        if (download.indexOf("operation_2_MouseRighKeytMenu_KB") > -1
                                && download.indexOf(" ") > -1)
                        {
                            downDanwei = fluxInstance.getFluxKBLang();
                        }
                        
                        if (download.indexOf("operation_2_MouseRighKeytMenu_MB") > -1
                                && download.indexOf(" ") > -1)
                        {
                            downDanwei = fluxInstance.getFluxMBLang();
                        }
                        
                        if (download.indexOf("operation_2_MouseRighKeytMenu_GB") > -1
                                && download.indexOf(" ") > -1)
                        {
                            downDanwei = fluxInstance.getFluxGBLang();
                        }
                        
                        if (lb != null)
                        {
                            // Any layout other than "LTR" swaps the order of fields. With flag
                            // false, "1.5 operation_2_MouseRighKeytMenu_MB" becomes the MB label
                            // followed by "1.5". With flag true the number still comes first.
                            if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                            {
                                if (upload.indexOf(" ") > -1)
                                {
                                    if (flag)
                                    {
                                        // A key that is not in languageMap shows up as the text
                                        // "null" after concatenation.
                                        upload = upload.split(" ")[0]
                                                + " "
                                                + CustomizeInit.languageMap
                                                        .get(upload.split(" ")[1]);
                                    }
                                    else
                                    {
                                        upload = upDanwei + " " + upload.split(" ")[0];
                                    }
                                }
                                if (download.indexOf(" ") > -1)
                                {
                                    if (flag)
                                    {
                                        download = download.split(" ")[0]
                                                + " "
                                                + CustomizeInit.languageMap.get(download
                                                        .split(" ")[1]);
                                    }
                                    else
                                    {
                                        download = downDanwei + " " + download.split(" ")[0];
                                    }
                                }
                                // The two halves around the first space are swapped, so "A B"
                                // becomes "B A"; any text after a second space is dropped.
                                if (starTime.indexOf(" ") > -1)
                                    starTime = starTime.split(" ")[1] + " "
                                            + starTime.split(" ")[0];
                                if (endTime.indexOf(" ") > -1)
                                    endTime = endTime.split(" ")[1] + " " + endTime.split(" ")[0];
                            }
                            else
                            {
                                // In left-to-right layout the number stays first and the times are
                                // left unchanged.
                                if (upload.indexOf(" ") > -1)
                                {
                                    if (flag)
                                    {
                                        upload = upload.split(" ")[0]
                                                + " "
                                                + CustomizeInit.languageMap
                                                        .get(upload.split(" ")[1]);
                                    }
                                    else
                                    {
                                        upload = upload.split(" ")[0] + " " + upDanwei;
                                    }
                                }
                                if (download.indexOf(" ") > -1)
                                {
                                    if (flag)
                                    {
                                        download = download.split(" ")[0]
                                                + " "
                                                + CustomizeInit.languageMap.get(download
                                                        .split(" ")[1]);
                                    }
                                    else
                                    {
                                        download = download.split(" ")[0] + " " + downDanwei;
                                    }
                                }
                            }
                        }
                        
                        // Row values follow the header order: profile name, start, end, duration
                        // (position 4), uploaded, downloaded, and id.
                        rowDataV.add(netInfoMap.get(ParameterConfigServer.netPropertiesName[1]));
                        rowDataV.add(starTime);
                        rowDataV.add(endTime);
                        rowDataV.add(netInfoMap.get(ParameterConfigServer.netPropertiesName[4]));
                        rowDataV.add(upload);
                        rowDataV.add(download);
                        rowDataV.add(netInfoMap.get("id"));
                        netInfoModel.addRow(rowDataV);
                    }
                }
                
                // Both return paths give back the same model; on an exception it holds whatever
                // rows were added before the failure.
                return netInfoModel;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return netInfoModel;
    }
    
    /**
     * Method purpose : delete the selected record
     * 
     * @exception none
     */
    public void deleteNetInfoRecord()
    {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        ConnectHistoryPanel connectHistoryPanel = appFrame.connectHistoryPanel;
        
        // Nothing is deleted unless the user chooses OK.
        int i = JUTPSOptionDialog.showConfirmDialog(connectHistoryPanel,
                lb.getPrompt_whetherdelete(), lb.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION);
        
        if (i == JOptionPane.OK_OPTION)
        {
            // Points the shared fields at the table and model the panel currently shows, so the
            // worker thread reads ids from the displayed data.
            boxTable = connectHistoryPanel.boxTable;
            connectHistoryTableModel = connectHistoryPanel.connectHistoryTableModel;
            
            System.err.println(((DefaultTableModel)boxTable.getModel()).getDataVector());
            // Selected rows are view indexes and are used directly as model row indexes, which
            // requires the view and model rows to line up.
            final int rows[] = boxTable.getSelectedRows();
            // The file work runs off the Swing event thread; the row indexes are captured before
            // the thread starts.
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    // All ids are gathered before any node is deleted, and deletion goes by id, so
                    // removing one record does not shift the others.
                    String ids[] = new String[rows.length];
                    
                    //id column index
                    int columnIndex = 6;
                    for (int i = 0; i < rows.length; i++)
                    {
                        int row = rows[i];
                        ids[i] = (String)connectHistoryTableModel.getValueAt(row, columnIndex);
                        System.err.println(row);
                        System.err.println(ids[i]);
                    }
                    
                    XMLTool comm = null;
                    String xmlpath = ParameterConfigServer.userdata_dir + "userdata/NetInfo.xml";
                    
                    try
                    {
                        XMLTool.setImportExport(true);
                        comm = new XMLTool(xmlpath, "root", new String[] {"seqid"},
                                new String[] {"1"});
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    
                    for (int i = 0; i < rows.length; i++)
                    {
                        boolean bool = false;
                        // Selects the record whose id attribute equals the stored id. With no rows
                        // selected, nothing is deleted, but the file is still saved and the table
                        // refreshed.
                        String deletNode = "root/local[@id=\"" + ids[i] + "\"]";
                        bool = comm.batchDeleteNode(deletNode);
                    }
                    // Written once, after all the deletions.
                    comm.saveFile();
                    // The refresh touches Swing components, so it is queued back onto the event
                    // thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            freshConnectHistory();
                        }
                    });
                }
            });
            thread.start();
        }
    }
    
    /**
     * Method purpose : delete all records
     * 
     * @exception none
     */
    public void deleteAllNetInfoRecord()
    {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        ConnectHistoryPanel connectHistoryPanel = appFrame.connectHistoryPanel;
        
        int i = JUTPSOptionDialog.showConfirmDialog(connectHistoryPanel,
                lb.getPrompt_whetherdelete(), lb.getHelp_1_Prompt(), JOptionPane.OK_CANCEL_OPTION);
        
        if (i == JOptionPane.OK_OPTION)
        {
            // Same setup as deleteNetInfoRecord, except that every row shown in the table is
            // deleted rather than only the selected ones.
            boxTable = connectHistoryPanel.boxTable;
            connectHistoryTableModel = connectHistoryPanel.connectHistoryTableModel;
            
            System.err.println(((DefaultTableModel)boxTable.getModel()).getDataVector());
            // The row count is taken from the table view when the user confirms; records in the
            // file but not shown in the table are kept.
            final int rows = boxTable.getRowCount();
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    String ids[] = new String[rows];
                    
                    //id column index
                    int columnIndex = 6;
                    for (int i = 0; i < rows; i++)
                    {
                        // Row index i is read straight from the model, so this relies on the model
                        // holding every row the view shows.
                        ids[i] = (String)connectHistoryTableModel.getValueAt(i, columnIndex);
                        System.err.println(i);
                        System.err.println(ids[i]);
                    }
                    
                    XMLTool comm = null;
                    String xmlpath = ParameterConfigServer.userdata_dir + "userdata/NetInfo.xml";
                    
                    try
                    {
                        XMLTool.setImportExport(true);
                        comm = new XMLTool(xmlpath, "root", new String[] {"seqid"},
                                new String[] {"1"});
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    
                    for (int i = 0; i < rows; i++)
                    {
                        boolean bool = false;
                        // Each record is removed by its own id instead of clearing the file, so
                        // other nodes under root are kept.
                        String deletNode = "root/local[@id=\"" + ids[i] + "\"]";
                        bool = comm.batchDeleteNode(deletNode);
                    }
                    
                    // Saved once after the loop, then the table is rebuilt on the event thread.
                    comm.saveFile();
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            freshConnectHistory();
                        }
                    });
                }
            });
            
            thread.start();
        }
    }
    
    /**
     * if show the prompt
     * 
     * @return true if the notes box is configured to be shown
     */
    public boolean showNetInfoPrompt()
    {
        // Stays false unless the stored value is exactly "true"; the comparison is case-sensitive.
        boolean bool = false;
        
        XMLTool xmltool = null;
        XMLTool.setImportExport(true);
        
        Map map = new HashMap();
        
        // The path is built from the class path. The two replacements turn "\/" and then "\" into
        // "/", so "a\b/config" becomes "a/b/config".
        String path1 = XMLTool.getClassPath() + "/" + "config/data/ChangeData.xml";
        path1 = TextUtil.replaceStr1(path1, "\\/", "/");
        path1 = TextUtil.replaceStr1(path1, "\\", "/");
        try
        {
            xmltool = new XMLTool(path1);
            
            // The result map is keyed by the name of the last element in the path.
            map = xmltool.quertyNodeTextValueByPath("/changeData/NetInfoRecord/WetherShowNotesbox");
            System.err.println(map);
            // A missing entry makes toString throw; the catch below then leaves the result false.
            String strValue = map.get("WetherShowNotesbox").toString();
            
            System.err.println(strValue);
            
            if ("true".equals(strValue))
            {
                bool = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bool;
    }
}
