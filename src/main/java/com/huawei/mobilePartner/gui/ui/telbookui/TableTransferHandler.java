/*
 * Drag source for the phone-book contact table. It packs the selected rows' contact ids into a
 * string and, at the same time, loads the full contact records into PhoneBookPanel's drag buffer
 * for the SIM, device or local book. The book is chosen by comparing the tree path, with any
 * "(...)" suffix removed, against the language bean's SIM and device labels; any other path counts
 * as local. exportString stores the selected rows and ids in fields. When
 * PhoneBookPanel.isDelGroup is set, cleanup uses them to delete those contacts from the source
 * book, then clears them. The table itself accepts no drops.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;

public class TableTransferHandler extends StringTransferHandler
{
    /**
     * Selected view rows and their contact ids from the last exportString. cleanup deletes those
     * contacts and then sets both back to null, so a cleanup without a new export deletes nothing.
     */
    private int[] rows = null;
    private String[] ids = null;
    /**
     * treePath with its last "(...)" part cut off. It is compared, ignoring case, with the SIM and
     * device labels to pick the source book.
     */
    private String lastPath = "";
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    private String treePath;
    private PhoneBookPanel phoneBookPanel;
    private TeleManageSim teleManageSim = new TeleManageSim();
    private TeleManageDevice teleManageDevice = new TeleManageDevice();
    private TeleManageDevice deviceManage = new TeleManageDevice();
    private static LogConfig log = Log.getLog(TableTransferHandler.class);
    
    public TableTransferHandler(String path)
    {
        log.debug("TableTransferHandler()========= treePath==="+path);
        treePath = path;
    }
    
    /**
     * Method exportString
     * @param c JComponent
     * @return String
     */
    @Override
    protected String exportString(JComponent c)
    {
        String result = "";
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;
        // isDrag is set before the VK_C check, so the panel is told a drag started even when
        // nothing is exported.
        phoneBookPanel.isDrag = true;
        // When the panel's mouse field holds VK_C, the export is an empty string and no drag
        // buffer is filled.
        if (phoneBookPanel.mouse == KeyEvent.VK_C)
        {
            return result;
        }
        // 去掉路径中最后一个'('及其后的内容
    	lastPath = treePath;
        if(lastPath.indexOf('(')>-1){
        	
        	// E.g. "Friends(3)" becomes "Friends"; only the text from the last '(' onward is cut.
        	lastPath =lastPath.substring(0,lastPath.lastIndexOf('('));
        	
         }
        
        
        JTable table = (JTable)c;
        rows = table.getSelectedRows();
        
        log.debug("exportString()========= table.getSelectedRows().length==="
                +rows.length);
        
        // 记录将要导出的行数据
        int colCount = table.getColumnCount();
        // The result is lastPath followed by one comma and id per selected row, e.g. "Friends,4,9"
        // for two rows.
        StringBuffer buff = new StringBuffer();
        buff.append(lastPath);
        ids = new String[rows.length];

        for (int i = 0; i < rows.length; i++) 
        {
            buff.append(","); // 分隔符
            // id 存放在可见列之后的隐藏列中
            Object val = table.getModel().getValueAt(rows[i], colCount);
            // A null id cell becomes an empty string, so ids keeps one entry per selected row.
            ids[i] = val == null ? "" : val.toString();
            buff.append(val == null ? "" : val.toString());// 放入数据
        }

        // 将拖动的数据放入缓冲
        if (lastPath.equalsIgnoreCase(lb.getOperation_3_Sim())){
            setDragSimDataToList(ids);
        }
        else if (lastPath.equalsIgnoreCase(lb.getOperation_3_Device())){
            setDragDeviceDataToList(ids);
        }
        else{
            // The local case gets the full treePath, because setDragLocalDataToList checks it for
            // the local root label and strips the suffix itself.
            setDragLocalDataToList(ids, treePath);
        }

        result = new String(buff);
        return result;
    }

    /**
     * Method importString
     * @param c JComponent
     * @param str String
     */
    @Override
    protected void importString(JComponent c, String str)
    {
        // 表格不接受拖入的数据
    }

    /**
     * Method canImport
     * @param c JComponent
     * @param flavors DataFlavor[]
     * @return boolean
     */
    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors)
    {
        // Refusing every flavor means nothing can be dropped onto the table.
        return false;
    }

    /**
     * Method cleanup
     * @param c JComponent
     * @param remove boolean
     */
    @Override
    protected void cleanup(JComponent c, boolean remove)
    {
    	AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;

        // Source contacts are deleted only when PhoneBookPanel.isDelGroup is set and an export has
        // recorded ids; otherwise cleanup just clears the fields.
        if (PhoneBookPanel.isDelGroup && ids != null)
        {
            String strPropertiesName = "";
            String xmlpath = "";
            String root = "";
            String strNodeName = "";
            XMLTool comm = null;
            String strNodeNamePath = "";
            
            strPropertiesName="count";
            
            if(ids.length > 0){

                // SIM and device entries are deleted one at a time through the AT interface before
                // their XML nodes go. Local entries are only removed from LocalTelBook.xml.
                if (lastPath.equalsIgnoreCase(lb.getOperation_3_Sim())){
                    xmlpath = "userdata/telbook/SimTelBook.xml";
                    root = "sim";
                    strNodeName = "root/total";
    
                    delSimCardData(xmlpath, root, strNodeName);
                }
                else if (lastPath.equalsIgnoreCase(lb.getOperation_3_Device())){
                    xmlpath = "userdata/telbook/DeviceTelBook.xml";
                    root = "device";
                    strNodeName = "root/total";

                    delDeviceData(xmlpath, root, strNodeName);
                }
                else{
                    xmlpath = "userdata/telbook/LocalTelBook.xml";
                    root = "local";
                    strNodeName = "root/group[@name=\"" + root + "\"";
    
                    try{
                        comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
    
                    for (int i=0; i < rows.length; i++){
                        if ( rows[i] > 1) {
                            rows[i]++;
                        }
                        Tools.logToControl("out","point.ss"+ids[i]);
                        // Each id is matched to the id attribute of a local node, e.g. id 12 gives
                        // the path root/local[@id="12".
                        strNodeNamePath = "root/" + root + "[@" + "id" + "=\"" + ids[i] + "\"";
    
                        // 删除id对应的联系人节点
                        comm.deleteNode(strNodeNamePath);
                    }                    
                    // The group total is lowered once by the number of selected rows, not once per
                    // node actually deleted.
                    TeleManageDevice.updateGroupCount(strNodeName, strPropertiesName, -rows.length);
                }

            } // if(ids.length > 0)
        }
        // 清空
        rows = null;
        ids = null;
    }

    /**
     * Copy SIM Card
     * @param ids String[]
     */
    private void setDragSimDataToList(String[] ids)
    {
        String[] strPropertiesName = {"id","name","mobileNumber","emailAddress"};
        List retList = new ArrayList();
        
        // 根据id查询SIM卡联系人
        List list = TeleManageSim.queryContact(ids);
        // The SIM query takes all ids at once, and the list it returns is stored as is in
        // dragFromSimDataList.
        retList = list;
        // 将读取到的属性值设置到拖放缓冲
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;
        phoneBookPanel.dragFromSimDataList = retList;
    }

    /**
     * Copy Device Card
     * @param ids String[]
     */
    private void setDragDeviceDataToList(String[] ids)
    {
        String[] strPropertiesName = {"id","name","mobileNumber","emailAddress"};
        List retList=new ArrayList();
        
        // 根据id获得设备电话簿中节点的属性名称为strPropertiesName[]中的属性值
        String xmlSimPath = "userdata/telbook/DeviceTelBook.xml";
        // The XML file is opened again for each id, and each lookup adds at most one contact map:
        // the first match.
        for(int i=0; i<ids.length; i++) {
            XMLTool comm = null;
            try {
                comm = new XMLTool(xmlSimPath, "root");
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
            
            String id = ids[i];
            String strNodeNamePathPath = "root/device[@id=\"" + id + "\"";

            List list = comm.quertyNodePropertiesValueByPath(
                strNodeNamePathPath, strPropertiesName);
            // Ids with no matching node are skipped, so the buffer can hold fewer entries than
            // ids.
            if(list.size()>0) {
                HashMap map = (HashMap)list.get(0);
                retList.add(map);
            }    
        }
        
        // 将读取到的属性值设置到拖放缓冲
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;
        phoneBookPanel.dragFromDeviceDataList = retList;
    }
    
    /**
     * Copy Local Card
     * @param ids String[]
     * @param treePath String
     */
    private void setDragLocalDataToList(String[] ids, String treePath)
    {
        ArrayList retList = new ArrayList();
        
        String xmlSimPath = "userdata/telbook/LocalTelBook.xml";
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlSimPath, "root");
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }

        String [] strPropertiesName = {"id","name","group","mobileNumber","officeNumber","homeNumber","emailAddress","remark"};

        String strNodeNamePath = "root/local";
        ArrayList list = null;

        // A path containing the local root label loads every local contact from the file. Any
        // other path is a group, and its cached contact list is taken from
        // PhoneBookPanel.localGroupContact.
        if(treePath.indexOf(lb.getOperation_3_Local())>-1){
 
            list = (ArrayList)comm.quertyNodePropertiesValueByPath(
                strNodeNamePath, strPropertiesName);
 
            
        }else {
            if(treePath!=null && treePath.indexOf('(')>-1){
            	
            	
                  // The group key is the path without its "(...)" part, e.g. "Family(2)" is looked
                  // up as "Family".
                  treePath =treePath.substring(0,treePath.lastIndexOf('('));
                
                 
            }
            list = (ArrayList)PhoneBookPanel.localGroupContact.get(treePath);
        }
        
    	// A group missing from the cache gives a null list, and getLocalContactList then returns
    	// an empty list.
    	retList = getLocalContactList(list, ids);
            
        list = null;
        comm = null;
        
        // 将读取到的属性值设置到拖放缓冲
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;
        phoneBookPanel.dragFromLocalDataList = retList;
    }

    /**
     * 删除SIM卡电话簿联系人
     * 
     * @param xmlpath
     * @param root
     * @param strNodeName
     */
    private void delSimCardData(String xmlpath, String root,String strNodeName)
    {
        boolean deleted = false;
        String strPropertiesName = "count";
        // Rows are handled in selection order. Each entry is removed from the SIM, then the stored
        // total drops by one, then its node is removed from the XML file. A failed step skips the
        // remaining steps for that entry only.
        for (int i = 0; i < rows.length; i++)
        {
            // Setting JProgressBarPanel.stopFlag ends the loop early and leaves the remaining
            // entries in place.
            if(JProgressBarPanel.stopFlag) {
                break;
            }
            
            HashMap mapCard = new HashMap();
            // The contact id is sent as the SIM index of the record to delete.
            mapCard.put("index", ids[i]);
            
            deleted = (ATFactory.getATFactory()).getITelBookInterImpl().deleteSimTel(mapCard);
            
            // 成功删除SIM卡电话簿记录后更新总数
            if (deleted){
                strNodeName = "root/total";
                deleted = TeleManageSim.updateGroupCount(strNodeName, strPropertiesName, -1);
            }
            
            // 删除id对应的节点
            if (deleted){
                deleted = false;
                String strNodeNamePath = "root/sim[@id=\"" + ids[i] + "\"";
                XMLTool comm  = null;
                
                try{
                    comm = new XMLTool(xmlpath, "root", new String[]{"seqid"},new String[]{"1"});
                }catch (Exception e1){
                    e1.printStackTrace();
                }
                // 删除id对应的联系人节点
                deleted = comm.deleteNode(strNodeNamePath);
                comm = null;
            }
        }
    }

    /**
     * 删除远端电话簿联系人
     * 
     * @param xmlpath
     * @param root
     * @param strNodeName
     */
    private void delDeviceData(String xmlpath, String root,String strNodeName)
    {
        boolean deleted = false;
        String strPropertiesName = "count";
        // Same steps as delSimCardData, but using the device delete, the device file and the
        // device total.
        for (int i = 0; i < rows.length; i++)
        {
            if(JProgressBarPanel.stopFlag) {
                break;
            }
            
            HashMap mapCard = new HashMap();
            mapCard.put("index", ids[i]);
            
            deleted = (ATFactory.getATFactory()).getITelBookInterImpl().deleteDeviceTel(mapCard);
            
            // 成功删除电话簿记录后更新总数
            if (deleted){
                strNodeName = "root/total";
                deleted = TeleManageDevice.updateGroupCount(strNodeName, strPropertiesName, -1);
            }
            
            // 删除id对应的节点
            if (deleted){
                deleted = false;
                String strNodeNamePath = "root/device[@id=\"" + ids[i] + "\"";
                XMLTool comm = null;
                
                try{
                    comm = new XMLTool(xmlpath, "root", new String[]{"seqid"},new String[]{"1"});
                }catch (Exception e1){
                    e1.printStackTrace();
                }
                // 删除id对应的联系人节点
                deleted = comm.deleteNode(strNodeNamePath);
                comm = null;
            }
        }
    }
    
   // 从列表中取出与ids对应的联系人
     public ArrayList getLocalContactList(ArrayList list, String[] ids)
     {    	
     	 // Builds the result in the order of ids, comparing ids without regard to case. Every list
     	 // entry with a matching id is added, so duplicate ids in either input give repeated maps.
     	 // E.g. ids {"3","1"} against contacts 1, 2, 3 returns [contact 3, contact 1]. A null or
     	 // empty list, or empty ids, gives an empty list, never null.
     	 ArrayList retList = new ArrayList();
     	 if((list!=null)&&(list.size()>0))
     	 {
	    	if(ids.length>0)
	    	{
	    	   for(int m=0; m<ids.length; m++){
	    		String strid = ids[m];
	    	    	 for(int j=0; j<list.size(); j++)
	    	    	 {
	    	    		 HashMap contmap = (HashMap)list.get(j);
	    	    		 String destid = (String)contmap.get("id");
	    	    		 
	    	    		 if((destid!=null)&&(destid.equalsIgnoreCase(strid))){
	    	    			 
	    	    			 retList.add(contmap);
	    	    		 }
	    	    	 }
	    	    }
	    	  return retList;
	    	}
	    	else{
	    		return retList;
	    	}
    	}
     	else {
     		return retList;
     	}
     }

}
