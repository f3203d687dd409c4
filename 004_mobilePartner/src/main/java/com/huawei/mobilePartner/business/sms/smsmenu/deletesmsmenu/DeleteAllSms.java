/*
 * Deletes every message listed in the SMS content panel's table once the user confirms. The global
 * menu code picks one of five paths: SIM boxes, device boxes, a single local XML box, all local
 * boxes at once, or a move into the local trash file. Each path first copies row identifiers from
 * smsCon.rowContent into the shared smsIdList and opens a progress panel. A background thread then
 * deletes item by item, updates the static progress widgets and checks JProgressBarPanel.stopFlag
 * before each item. When the loop ends, the same thread rebuilds the table model from what remains
 * and disposes the panel.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceSendboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimSendBox;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

/**
 * Command object whose execute method is the single entry point. The private helpers share the id
 * list, the success counter and the XML handles through instance fields, which both the calling
 * thread and the worker thread read and write.
 */
public class DeleteAllSms implements ICommand
{
    /** 
     * 公用方法
     */
    public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    
    /**
     * 国家化文件类
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * 主界面
     */
    AppFrame af = AppFrame.getAppFrameInit();
    
    /**
     * Supplies the image name for the flashing unread-message icon that the local paths set after
     * deleting.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * smscontentpanel界面类
     */
    private SmsContentPanel smsCon = null;
    
    /**
     * Number of items deleted or moved so far. The progress label, the bar value and the
     * percentage text all derive from it. Items that fail do not raise it, so the bar can stop
     * short of its maximum.
     */
    public int sumFlag = 0;
    
    /**
     * Result of the most recent SIM or device delete call, starting at true. Only the branch
     * matching the current menu code assigns it, and the cache pruning runs only when it is true.
     */
    boolean deleteFlag = true;
    
    /**
     * Request map for the SIM and device interfaces, rebuilt for every message with a single
     * "index" key.
     */
    HashMap map = null;
    
    /**
     * Logger used by the failure branches of the local deletion paths.
     */
    public LogConfig log = null;
    
    /**
     * Class path with a trailing slash. Only deleteLocalSmsInfo prepends it to a box file name.
     * The field is static, so the constructor's normalisation affects every instance.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";
    
    /**
     * Identifiers gathered on the calling thread and read by the worker thread. In removeAllSms
     * and removeToLocalDelete, entry j lines up with row j of the row snapshot, and the worker
     * relies on that to read the matching row's other columns.
     */
    Vector smsIdList = new Vector();
    
    /**
     * 
     * Description: pc端短信解析类
     */
    XMLTool comm = null;
    
    /**
     * 
     * Description: 回收站短信解析类
     */
    XMLTool rubbishComm = null;
    
    /**
     * Row snapshot taken by removeAllSms. The worker reads column 7 of each row to learn which
     * local box file holds that message.
     */
    Vector rowsAllSms = null;
    
    /**
     * Row snapshot taken by removeToLocalDelete. The worker copies columns of each row into the
     * trash record it creates.
     */
    Vector rowsSms = null;
    
    /**
     * 
     * DeleteAllSms: 删除全部短信
     * 
     * @param smsCon SmsContentPanel
     */
    public DeleteAllSms(SmsContentPanel smsCon)
    {
        // Every path reads this panel's rowContent before deleting and replaces its table model
        // afterwards.
        this.smsCon = smsCon;
        // Rewrites the static path toward forward slashes, first for the mixed "\/" pair and then
        // for single backslashes, so appending a relative box path yields one consistent
        // separator.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }
    
    public void execute()
    {
        // Only a dialog result of 0 starts any deletion. Every other result leaves data and table
        // untouched.
        if (JUTPSOptionDialog.showConfirmDialog(smsCon.appFrame, lb.getOperation_4_Del_SmsMessage(), lb
                .getHelp_1_Prompt(), 2) == 0)
        {
            // Menu codes 6, 7 and 12 are the SIM boxes, deleted through the SIM interfaces by the
            // message index kept in column 5.
            if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "12".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                
            {
                deleteAllSimCardInfo();
            }
            else if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)
                    || "9".equalsIgnoreCase(PublicConfig.simMenuListValue))
            {
                // Codes 8 and 9 are the device boxes, handled the same way through the device
                // interfaces.
                deleteDeviceInfo();
            }
            else if ("2".equals(PublicConfig.simMenuListValue) || "4".equals(PublicConfig.simMenuListValue))
            {
                // Codes 2 and 4 permanently delete rows from the one local XML file currently
                // selected.
                deleteLocalSmsInfo();
            }
            else
            {
                // For any other code, the tree node name decides the path. If it equals the
                // localized "Local" label, the rows span several box files and removeAllSms
                // resolves each row's file on its own.
                if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Local()))
                {
                    removeAllSms();
                }
                else
                {
                    // With shiftFlag set, the rows are removed from the selected file outright;
                    // otherwise they are moved into LocalTrash.xml. The flag is cleared on both
                    // branches, so the next delete defaults to the trash move unless it is set
                    // again.
                    if (SmsConfigInfo.shiftFlag)
                    {
                        deleteLocalSmsInfo();
                        SmsConfigInfo.shiftFlag = false;
                    }
                    else
                    {
                        removeToLocalDelete();
                        SmsConfigInfo.shiftFlag = false;
                    }
                    
                }
            }
            
        }
        else
        {
            // Cancelling returns before any id is collected or any panel is created.
            return;
        }
    }
    
    /* (non-Javadoc)
     * Title: removeAllSms
     * Description: 删除全部本地短信
     * Datatable: void
     */
    private void removeAllSms()
    {
        // Column 3 of each local row holds the id that matches the id attribute of the XML node.
        rowsAllSms = smsCon.rowContent;
        for (int i = 0; i < rowsAllSms.size(); i++)
        {
            Vector row = (Vector)rowsAllSms.get(i);
            smsIdList.add(row.get(3).toString());
        }
        
        // The bar runs from 0 to the number of collected ids, matching the sumFlag values the
        // worker writes.
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, smsIdList.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        // With one item or none there is nothing to interrupt, so the cancel button is disabled.
        if (smsIdList.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        // The stop flag is static and shared by all progress panels. Resetting it keeps a cancel
        // from an earlier run from ending this loop before its first item.
        JProgressBarPanel.stopFlag = false;
        
        try
        {
            // This path and removeToLocalDelete set the flag to false and open relative
            // "userdata/sim/..." paths, while deleteLocalSmsInfo sets it to true and prefixes
            // configXmlPath. The flag is always set before any XMLTool is built.
            XMLTool.setImportExport(false);
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // The loop ends after the last row or at the first check after the user
                        // presses cancel.
                        for (int j = 0; j <rowsAllSms.size() && !JProgressBarPanel.stopFlag; j++)
                        {
                            Vector row = (Vector)rowsAllSms.get(j);
                            // The box index in column 7 picks the file. For example, a row holding
                            // 3 opens LocalInbox.xml and a row holding 2 opens LocalTrash.xml; any
                            // unlisted value falls back to LocalDraft.xml.
                            int tempAddBoxIndex = Integer.parseInt(row.get(7).toString());
                            switch (tempAddBoxIndex)
                            {
                                case 0:
                                    comm = new XMLTool("userdata/sim/LocalDraft.xml");
                                    break;
                                case 1:
                                    comm = new XMLTool("userdata/sim/LocalFavorite.xml");
                                    break;
                                case 2:
                                    comm = new XMLTool("userdata/sim/LocalTrash.xml");
                                    break;
                                case 3:
                                    comm = new XMLTool("userdata/sim/LocalInbox.xml");
                                    break;
                                case 4:
                                    comm = new XMLTool("userdata/sim/LocalReport.xml");
                                    break;
                                case 5:
                                    comm = new XMLTool("userdata/sim/LocalSendBox.xml");
                                    break;
                                default:
                                    comm = new XMLTool("userdata/sim/LocalDraft.xml");
                                    break;
                            }
                            // Builds an XPath on the id attribute, so id 15 becomes
                            // root/local[@id="15"]. Only a successful delete raises sumFlag.
                            if (comm.batchDeleteNode("root/local[@id=\"" + smsIdList.get(j).toString() + "\"]"))
                            {
                                sumFlag++;
                            }
                            // Each row may open a different file and comm is replaced on the next
                            // pass, so the file must be saved here. Saving only after the loop
                            // would persist just the last file touched.
                            comm.saveFile();
                            JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                    + String.valueOf(smsIdList.size()));
                            
                            JProgressBarPanel.jProgressBar.setValue(sumFlag);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                            int count;
                            
                            // The unread count is queried again after every row, so the tray icon
                            // stops flashing as soon as the last unread inbox message is removed.
                            count = NewSimTipServer.queryNotReadSimCount(new HashMap()); // 未读短信统计
                            if (count > 0)
                            {
                                PublicConfig.smsflashFlag = true;
                                af.rigthSmsJlabel.setIcon(new ImageIcon(NetworkThread.path
                                        + cb.getImages_SimFlush()));
                            }
                            else
                            {
                                // With no unread messages the icon is built from the base image
                                // path alone, without the flash image name.
                                af.rigthSmsJlabel.setIcon(new ImageIcon(NetworkThread.path));
                            }
                        }
                        
                    }
                    catch (Exception e1)
                    {
                    }
                    // Runs after the loop ends normally, after a cancel, or after an exception
                    // stops it, so the table always reflects what is left across all local boxes.
                    setAllLocalSmsTableModel("localAll", null);
                    // Must follow the model reload, because the new filter listener is built from
                    // the freshly assigned rowContent and tableHeader.
                    changeLinstener();
                    // Shows the "Local" label and the new row count in the box info area.
                    setBoxInfoContent(lb.getOperation_3_Local());
                    SmsTreeSelectionListener.draftFlag = false;
                    test.dispose();
                }
            });
            // The worker is started first and the panel shown afterwards. The worker's final
            // dispose call is what closes the panel.
            thread.start();
            test.setVisible(true);
        }
        catch (Exception e)
        {
            // Covers only the setup on the calling thread; exceptions raised inside the worker are
            // not caught here.
            e.printStackTrace();
            log.error("delete sms xml file failed : " + e.getMessage());
        }
    }
    
    /* (non-Javadoc)
     * Title: removeToLocalDelete
     * Description: 将短信移入回收站
     * Datatable: void
     */
    private void removeToLocalDelete()
    {
        // Column 3 again supplies the node id inside the currently selected box file.
        rowsSms = smsCon.rowContent;
        for (int i = 0; i < rowsSms.size(); i++)
        {
            Vector row = (Vector)rowsSms.get(i);
            smsIdList.add(row.get(3).toString());
        }
        
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, smsIdList.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (smsIdList.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        JProgressBarPanel.stopFlag = false;
        
        try
        {
            XMLTool.setImportExport(false);
            // Both files are opened once, before the worker starts: the selected box as the source
            // and the trash file as the target. They are saved together after the loop.
            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            rubbishComm = new XMLTool("userdata/sim/LocalTrash.xml");
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    SmsTreeTransferHandler.setPauseTime(smsIdList);
                    for (int j = 0; j < smsIdList.size() && !JProgressBarPanel.stopFlag; j++)
                    {
                        boolean tempFlag = false;
                        
                        // Removes the message from the selected box file by its id attribute.
                        if (comm.batchDeleteNode("root/local[@id=\"" + smsIdList.get(j).toString() + "\"]"))
                        {
                            tempFlag = true;
                        }
                        // A message is copied into the trash only after its removal succeeded, so
                        // a failed delete never leaves the same message in both files.
                        if (tempFlag)
                        {
                            Vector content = (Vector)rowsSms.get(j);
                            // Builds the trash record in PROPERTIES_NAME order. Slot 0 gets a new
                            // transaction id; slots 1 to 6 take row columns 4, 8, 1, 2, 5 and 6.
                            // Slot 7 is "2", the box index that removeAllSms maps to
                            // LocalTrash.xml. Any slots beyond index 7 stay null.
                            String tempContent[] = new String[SmsConfigInfo.PROPERTIES_NAME.length];
                            tempContent[0] = String.valueOf(Tools.getTransactionID());
                            tempContent[1] = Tools.checkNull(content.get(4));
                            tempContent[2] = Tools.checkNull(content.get(8));
                            tempContent[3] = Tools.checkNull(content.get(1));
                            tempContent[4] = Tools.checkNull(content.get(2));
                            tempContent[5] = Tools.checkNull(content.get(5));
                            tempContent[6] = Tools.checkNull(content.get(6));
                            tempContent[7] = "2";
                            // sumFlag counts successful trash inserts, not successful removals.
                            if (rubbishComm.createNodePropertiesValueToDoc("root/local", SmsConfigInfo.PROPERTIES_NAME,
                                    tempContent))
                            {
                                sumFlag++;
                            }
                            
                        }
                        
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(smsIdList.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                    }
                    // Both files are saved once, after the loop, so after a cancel the items
                    // already processed are still written to both.
                    comm.saveFile();
                    rubbishComm.saveFile();
                    comm = null;
                    rubbishComm = null;
                    // Reloads the table from the selected box file, which now lacks the moved
                    // rows.
                    setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    int count = 0;
                    
                    count = NewSimTipServer.queryNotReadSimCount(new HashMap()); // 未读短信统计
                    if (count > 0)
                    {
                        PublicConfig.smsflashFlag = true;
                        af.rigthSmsJlabel.setIcon(new ImageIcon(NetworkThread.path + cb.getImages_SimFlush()));
                    }
                    else
                    {
                        af.rigthSmsJlabel.setIcon(new ImageIcon(NetworkThread.path));
                    }
                    test.dispose();
                }
            });
            thread.start();
            test.setVisible(true);
        }
        catch (Exception e)
        {
            log.error("delete sms xml file failed : " + e.getMessage());
        }
    }
    
    /* (non-Javadoc)
     * Title: deleteLocalSmsInfo
     * Description: 删除草稿箱、收藏箱、垃圾短信
     * Datatable: void
     */
    private void deleteLocalSmsInfo()
    {
        // A local variable hides the rowsSms field here; the worker reads only smsIdList.
        Vector rowsSms = smsCon.rowContent;
        for (int i = 0; i < rowsSms.size(); i++)
        {
            Vector row = (Vector)rowsSms.get(i);
            smsIdList.add(row.get(3).toString());
        }
        
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, smsIdList.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (smsIdList.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        JProgressBarPanel.stopFlag = false;
        
        try
        {
            // This path opens the file with configXmlPath prepended and sets the import/export
            // flag to true.
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + SmsConfigInfo.SaveSelectNodePath);
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    for (int j = 0; j < smsIdList.size() && !JProgressBarPanel.stopFlag; j++)
                    {
                        // Uses deleteNode, not batchDeleteNode. A message that is not found leaves
                        // sumFlag unchanged.
                        if (comm.deleteNode("root/local[@id=\"" + smsIdList.get(j).toString() + "\"]"))
                        {
                            sumFlag++;
                        }
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(smsIdList.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                        
                    }
                    // The reload uses the relative SaveSelectNodePath, without the configXmlPath
                    // prefix used for the delete.
                    setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                    int count = 0;
                    
                    count = NewSimTipServer.queryNotReadSimCount(new HashMap()); // 未读短信统计
                    if (count > 0)
                    {
                        PublicConfig.smsflashFlag = true;
                        af.rigthSmsJlabel.setIcon(new ImageIcon(NetworkThread.path + cb.getImages_SimFlush()));
                    }
                    else
                    {
                        af.rigthSmsJlabel.setIcon(new ImageIcon(NetworkThread.path));
                    }
                    test.dispose();
                }
            });
            thread.start();
            test.setVisible(true);
        }
        catch (Exception e)
        {
            log.error("delete sms xml file failed : " + e.getMessage());
        }
    }
    
    public void deleteAllSimCardInfo()
    {
        // SIM rows keep their index in column 5 rather than column 3. That index goes into the
        // request map and also matches column 5 of the cached lists.
        Vector rowsSms = smsCon.rowContent;
        for (int i = 0; i < rowsSms.size(); i++)
        {
            Vector row = (Vector)rowsSms.get(i);
            smsIdList.add(row.get(5).toString());
        }
        
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, smsIdList.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (smsIdList.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        JProgressBarPanel.stopFlag = false;
        
        try
        {
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    for (int j = 0; j < smsIdList.size() && !JProgressBarPanel.stopFlag; j++)
                    {
                        // A new map per message prevents a stale index from being reused if the
                        // delete call keeps the map.
                        map = new HashMap();
                        map.put("index", smsIdList.get(j));
                        // The menu code selects the interface: 6 uses the SIM inbox, while 7 and
                        // 12 both use the SIM send box.
                        if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                        {
                            ISimInboxInter dd = SmsObjectFactory.getSmsObjectFactory().getISimInboxInterImpl();
                            deleteFlag = dd.deleteMessage(map);
                        }
                        
                        if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                        {
                            ISimSendBox dd = SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
                            deleteFlag = dd.deleteMessage(map);
                        }
                        
                        if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                        {
                            ISimSendBox dd = SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
                            deleteFlag = dd.deleteMessage(map);
                        }
                        
                        // 删除成功马上从集合里删除一条中间变量放置对象
                        if (deleteFlag)
                        {
                            List listSmsinfo = null;
                            List list0 = null;
                            // Code 6 prunes readSMSList and code 7 prunes sendSMSList, removing
                            // entries whose column 5 matches the index case-insensitively after
                            // checkNull. Any other code, such as 12, clears both caches at once.
                            if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                            {
                                list0 = commonMethodBySMS.readSMSList;
                                for (int m = 0; m < list0.size(); m++)
                                {
                                    listSmsinfo = (List)list0.get(m);
                                    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                            Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        // 要删除的短信索引
                                        commonMethodBySMS.readSMSList.remove(listSmsinfo);
                                    }
                                }
                            }
                            else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                            {
                                list0 = commonMethodBySMS.sendSMSList;
                                for (int m = 0; m < list0.size(); m++)
                                {
                                    listSmsinfo = (List)list0.get(m);
                                    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                            Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        // 要删除的短信索引
                                        commonMethodBySMS.sendSMSList.remove(listSmsinfo);
                                    }
                                }
                            }
                            else
                            {
                                commonMethodBySMS.sendSMSList.clear();
                                commonMethodBySMS.readSMSList.clear();
                            }
                        }
                        // The progress label, bar and percentage are refreshed after every
                        // message, whether or not it was deleted.
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(smsIdList.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                    }
                    List readSMSList = null;
                    List unSendSMSList = null;
                    Vector coloumVector = null;
                    // "6" rebuilds from readSMSList and "7" from sendSMSList. Any other code,
                    // including "12", shows an empty table, which matches the cleared caches.
                    if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        readSMSList = commonMethodBySMS.readSMSList;
                        coloumVector = new Vector();
                        for (int i = 0; i < readSMSList.size(); i++)
                        {
                            Vector coloumNumber = (Vector)readSMSList.get(i);
                            coloumVector.add(coloumNumber);
                        }
                    }
                    else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        unSendSMSList = commonMethodBySMS.sendSMSList;
                        coloumVector = new Vector();
                        for (int i = 0; i < unSendSMSList.size(); i++)
                        {
                            Vector coloumNumber = (Vector)unSendSMSList.get(i);
                            coloumVector.add(coloumNumber);
                        }
                    }
                    else
                    {
                        coloumVector = new Vector();
                    }
                    // The surviving rows are sorted, installed as a new SmsTableModel with the
                    // panel's header, given column settings, and followed by a refresh of the
                    // buttons and text area.
                    Vector localAll = coloumVector;
                    Vector rowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = rowContent;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    TableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(tableModel);
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.setSmsButtonAndTextArea(smsCon);
                    smsCon.boxTable.updateUI();
                    
                    SmsListSelectionListener.temp = 0; // 0: 不处于翻页状态
                    test.dispose();
                    // Only the SIM path refreshes the diagnosis view, and it does so after the
                    // progress panel has been disposed.
                    QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                }
            });
            thread.start();
            test.setVisible(true);
            
        }
        catch (Exception e)
        {
            // Only setup failures on the calling thread reach this handler.
            e.printStackTrace();
        }
    }
    
    public void deleteDeviceInfo()
    {
        // Device rows also carry their index in column 5, matched against column 5 of the device
        // caches.
        Vector rowsSms = smsCon.rowContent;
        for (int i = 0; i < rowsSms.size(); i++)
        {
            Vector row = (Vector)rowsSms.get(i);
            smsIdList.add(row.get(5).toString());
            
        }
        
        final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0, smsIdList.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (smsIdList.size() <= 1)
        {
            JProgressBarPanel.canceljButton.setEnabled(false);
        }
        JProgressBarPanel.stopFlag = false;
        
        try
        {
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    for (int j = 0; j < smsIdList.size() && !JProgressBarPanel.stopFlag; j++)
                    {
                        map = new HashMap();
                        map.put("index", smsIdList.get(j));
                        // Code 8 deletes through the device inbox interface and code 9 through the
                        // device send box interface.
                        if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                        {
                            IDeviceInboxInter dd = SmsObjectFactory
                                    .getSmsObjectFactory().getIDeviceInboxInterImpl();
                            deleteFlag = dd.deleteMessage(map);
                        }
                        
                        if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
                        {
                            IDeviceSendboxInter dd = SmsObjectFactory.getSmsObjectFactory().getIDeviceSendboxInterImpl();
                            deleteFlag = dd.deleteMessage(map);
                        }
                        
                        // 删除成功马上从集合里删除一条中间变量放置对象
                        if (deleteFlag)
                        {
                            List listSmsinfo = null;
                            List list0 = null;
                            // Only codes 8 and 9 reach this method, so the else branch serves code
                            // 9 and prunes unSendDeviceList.
                            if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                            {
                                list0 = commonMethodBySMS.readDeviceList;
                                for (int m = 0; m < list0.size(); m++)
                                {
                                    listSmsinfo = (List)list0.get(m);
                                    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                            Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        // 要删除的短信索引
                                        commonMethodBySMS.readDeviceList.remove(listSmsinfo);
                                    }
                                }
                            }
                            else
                            {
                                list0 = commonMethodBySMS.unSendDeviceList;
                                for (int m = 0; m < list0.size(); m++)
                                {
                                    listSmsinfo = (List)list0.get(m);
                                    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
                                            Tools.checkNull(listSmsinfo.get(5))))
                                    {
                                        // 要删除的短信索引
                                        commonMethodBySMS.unSendDeviceList.remove(listSmsinfo);
                                    }
                                }
                            }
                            
                        }
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(smsIdList.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
                    }
                    List readDeviceList = null;
                    List unSendDeviceList = null;
                    Vector coloumVector = null;
                    // Rebuilds the rows from the pruned cache for the current code: readDeviceList
                    // for 8, otherwise unSendDeviceList.
                    if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                    {
                        readDeviceList = commonMethodBySMS.readDeviceList;
                        coloumVector = new Vector();
                        for (int i = 0; i < readDeviceList.size(); i++)
                        {
                            Vector coloumNumber = (Vector)readDeviceList.get(i);
                            coloumVector.add(coloumNumber);
                        }
                    }
                    else
                    {
                        unSendDeviceList = commonMethodBySMS.unSendDeviceList;
                        coloumVector = new Vector();
                        for (int i = 0; i < unSendDeviceList.size(); i++)
                        {
                            Vector coloumNumber = (Vector)unSendDeviceList.get(i);
                            coloumVector.add(coloumNumber);
                        }
                    }
                    Vector localAll = coloumVector;
                    // Uses the same sort and model installation as the SIM path, but does not
                    // refresh the diagnosis view.
                    Vector rowContent = Tools.sortSimContent(localAll);
                    smsCon.rowContent = rowContent;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    TableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(tableModel);
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    Tools.setSmsButtonAndTextArea(smsCon);
                    smsCon.boxTable.updateUI();
                    
                    SmsListSelectionListener.temp = 0; // 0: 不处于翻页状态
                    test.dispose();
                }
            });
            thread.start();
            test.setVisible(true);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * Title: setSmsTableModel
     * 
     * Description: 根据短信文件设置表格模型
     * 
     * @param smsType 短信类型
     * @param filePath 短信文件路径
     */
    private void setSmsTableModel(String smsType, String filePath)
    {
        // Builds the content reader for the given type and loads the rows of one box file.
        // removeToLocalDelete and deleteLocalSmsInfo both pass "local" and SaveSelectNodePath.
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
        Vector localAll = iSms.getSmsContent(filePath);
        Vector rowContent = Tools.sortSimContent(localAll);
        smsCon.rowContent = rowContent;
        smsCon.tableHeader = smsCon.getTableHeader();
        TableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
        smsCon.boxTable.setModel(tableModel);
        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
        
        Tools.setSmsButtonAndTextArea(smsCon);
        smsCon.boxTable.updateUI();
        // Unlike removeAllSms, callers of this method neither rebind the filter listener nor
        // rewrite the box info text.
        SmsListSelectionListener.temp = 0; // 0: 不处于翻页状态
    }
    
    /**
     * 
     * Title: changeLinstener
     * 
     * Description: 改变过滤监听器
     */
    private void changeLinstener()
    {
        // Runs only when a filter listener is already attached. The old one is removed and a new
        // one is built around the current boxTable, rowContent and tableHeader, so filtering works
        // on the rebuilt rows instead of the deleted ones.
        if (smsCon.upperDocum != null)
        {
            smsCon.field.getDocument().removeDocumentListener(smsCon.upperDocum);
            Tools.logToControl("out", smsCon.field.getDocument());
            smsCon.upperDocum = new UpperDocumentListener(smsCon, smsCon.boxTable, smsCon.rowContent,
                    smsCon.tableHeader);
            // The replacement is attached to the same text field document the old listener was
            // removed from.
            smsCon.field.getDocument().addDocumentListener(smsCon.upperDocum);
        }
    }
    
    /**
     * 
     * Title: setBoxInfoContent
     * 
     * Description: 设置信箱的内容（条数）
     * 
     * @param str void
     */
    private void setBoxInfoContent(String str)
    {
        smsCon.boxInfoArea.setText("");
        // Writes the box name, a newline, the localized count label and the row count. For
        // example, 42 remaining rows give the "Local" label, then the label with 42 appended.
        smsCon.boxInfoArea.setText(str + "\n" + lb.getOperation_3_TextMessageCount() + smsCon.rowContent.size());
    }
    
    /**
     * 
     * Title: setAllLocalSmsTableModel
     * 
     * Description: 设置表格模型
     * 
     * @param smsType void
     */
    private void setAllLocalSmsTableModel(String smsType, String filePath)
    {
        // Loads rows with getLocalAllContent, so the filePath argument is not read; removeAllSms
        // passes null.
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
        Vector localAll = iSms.getLocalAllContent();
        
        Vector rowContent = Tools.sortSimContent(localAll);
        smsCon.rowContent = rowContent;
        smsCon.tableHeader = smsCon.getTableHeader();
        TableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
        smsCon.boxTable.setModel(tableModel);
        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
        
        Tools.setSmsButtonAndTextArea(smsCon);
        smsCon.boxTable.updateUI();
        // Resets the same shared selection-listener state as the other table rebuilds, once the
        // new model is installed.
        SmsListSelectionListener.temp = 0; // 0: 不处于翻页状态
    }
    
}
