/*
 * Keeps the device contact book, an XML file read and written through XMLTool, in step with the
 * phone book screen: it queries contacts and groups, renames groups and adjusts stored counts.
 * Query results become TelBookTableModel rows for the contact table, and the first row of the
 * first sheet of an .xls file becomes label and mapping tables with at most six entries. The tree
 * and table refresh methods rebuild models through TeleManageLocal and reselect the changed node
 * or rows. The move methods copy selected contacts to the local book or the SIM on a worker thread
 * behind a progress dialog, can delete each device record as well, and then lower the stored total
 * by the number that succeeded.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.CustomChooser;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Every XML access opens a new XMLTool on xmlpath with root "root" and seqid "1", after
 * XMLTool.setImportExport(false); the no-argument XMLTool is only built, after
 * setImportExport(true), to read the class path.
 */
public class TeleManageDevice {
	
	/**
	 * Sort direction shared by every instance; contactSort flips it before sorting, so starting
	 * from "asc" the first sort is descending and the next one ascending.
	 */
	private static String oderby ="asc";
	
	/**
	 * Holds the last list loaded by getContactTabModel or getContactTabModelByConfig, and may be
	 * null as queryContract can return null.
	 */
	private List contactList = new ArrayList();
	/**语言信息Bean*/
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Supplies the tree model, the node selection and the info area refresh used by freshTree and
	 * freshContact.
	 */
	private TeleManageLocal teleManageLocal = new TeleManageLocal();
	/**
	 * Relative path of the device book XML; the move workers read it as TeleManageDevice.xmlpath
	 * because they declare a local of the same name.
	 */
	private static String xmlpath = "userdata/telbook/DeviceTelBook.xml";
	private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
	
	/**
	 * Set by several methods to the class path plus /config/images/, with its backslash patterns
	 * rewritten by TextUtil.replaceStr1.
	 */
	String path = "";
	/**客户配置信息Bean*/
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * 根据group的别名name更新分组group中联系人记录数count默认加1
	 * @param strNodeName strPropertiesName
	 * @return
	 */
	public static boolean updateGroupCount1(String strNodeName,String strPropertiesName) {
		boolean returnflag = true;
		returnflag = updateGroupCount(strNodeName,strPropertiesName,1);
		return returnflag;
	}
	/**
	 * 根据group的别名name更新分组group中联系人记录数count
	 * @param strNodeName strPropertiesName
	 * @return
	 */
	public static boolean updateGroupCount(String strNodeName,String strPropertiesName,int num) {
		// Returns the update result; it is true when the stored value is empty and nothing is
		// written, and false on any exception.
		boolean returnflag = true;
		try {
			XMLTool.setImportExport(false);
			XMLTool comm = new XMLTool(xmlpath, "root", new String[]{"seqid"},
					new String[] { "1" });
			// An empty attribute value leaves the file untouched.
			String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
			if (!"".equals(count)) {
				// Example: a stored count of "5" with num -2 is written back as "3"; a non-numeric
				// value throws NumberFormatException, which the catch turns into false.
				count = String.valueOf(Integer.parseInt(count)+num);
				String strPropertiesValue = count;
				returnflag = comm.updateNodePropertiesValue(strNodeName,strPropertiesName,strPropertiesValue);
			}
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
		}
		return returnflag;
	}
    /**
     * 通过该参数更新已存在的分组的名称
     * @param map参数map
     * @param nodeNameList联系人分组名称列表
     * @return 被更新分组的联系人数，未更新时返回空串
     * @throws Exception
     */
    public  String  updateGroup(HashMap map,List nodeNameList) throws Exception{
    	// Stays empty unless a group is renamed, and then holds that group's count from before the
    	// rename.
    	String returnflag = "";
        try {
        	XMLTool.setImportExport(false);
			XMLTool comm = new XMLTool(xmlpath,
					"root", new String[]{"seqid"}, new String[]{"1"});
			String[] strPropertiesName ={ "name","count" };
			List list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
		    // Two identical reads: list is walked for old names and list2 is searched for the new
		    // name; list2 is read once, so a rename made in this loop is not seen by later checks.
		    List list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			Iterator it = list.iterator();
			while (it.hasNext()) {
				HashMap map1 = (HashMap) it.next();
				String name = (String)map1.get("name");
				boolean isDotEquals = false;
				boolean isNewequals = false;
				// A group counts as current when its name matches any entry of nodeNameList
				// ignoring case; only groups missing from that list are candidates.
				Iterator nodIt = nodeNameList.iterator();
				String nodName = "";
				while(nodIt.hasNext()){
					nodName= (String)nodIt.next();
					if(nodName.equalsIgnoreCase(name))
					{
						isDotEquals=true;
					}
				}
				if(!isDotEquals){
					Iterator it2 = list2.iterator();
					while (it2.hasNext()) {
						HashMap map2 = (HashMap) it2.next();
						String name2 = (String)map2.get("name");
						// The new name is compared, ignoring case, against every group read before
						// the loop.
						if(name2.equalsIgnoreCase((String)map.get("name")))
						{
							isNewequals = true;
						}
					}
					if(!isNewequals){
					 // Renames the group and records its count; with several candidates each is
					 // renamed and the count of the last one is returned.
					 String strNodeName = "root/group[@name=\""
							+ name + "\"";
					 comm.updateNodePropertiesValue(strNodeName, "name", (String)map.get("name").toString());
					 returnflag=(String)map1.get("count");
					}else{
						 // When the new name is already taken, only a candidate group with an
						 // empty name is removed; other candidates are left as they are.
						 if("".equals(name)){
							 String strNodeName = "root/group[@name=\""
									+ name + "\"";
							 comm.deleteNode(strNodeName);
						 }
					}
				}
			}
        } catch (Exception ex) {
            // The exception is printed and then rethrown to the caller.
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }
    
    /**
     * 通过该参数更新分组（更改记录的分组名称）
     * @param map参数map
     * @param nodeNameList联系人分组名称列表
     * @return true代表更新成功
     * @throws Exception
     */
     public  boolean  updateGroupContact(HashMap map,List nodeNameList) throws Exception{
     	// False unless a local record update runs, and then the result of the last such update.
     	boolean returnflag = false;
         try {
 			XMLTool.setImportExport(false);
			XMLTool comm = new XMLTool(xmlpath,
					"root", new String[]{"seqid"}, new String[]{"1"});
			String[] strPropertiesName ={ "name","count" };
			List list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
		    List list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			Iterator it = list.iterator();
			while (it.hasNext()) {
				boolean isDotEquals = false;
				boolean isNewequals = false;
				HashMap map1 = (HashMap) it.next();
				String name = (String)map1.get("name");
				// Groups with an empty name are skipped entirely.
				if(name.length()>0){
					Iterator nodIt = nodeNameList.iterator();
					String nodName = "";
					while(nodIt.hasNext()){
						nodName= (String)nodIt.next();
						if(nodName.equalsIgnoreCase(name))
						{
							isDotEquals=true;
						}
					}
					if(!isDotEquals){
						Iterator it2 = list2.iterator();
						while (it2.hasNext()) {
							HashMap map2 = (HashMap) it2.next();
							String name2 = (String)map2.get("name");
							
							XMLTool.setImportExport(true);
							XMLTool comm1 = new XMLTool();
							path=comm1.getClassPath()+"/config/images/";
							path=TextUtil.replaceStr1(path, "\\/", "/");
							path=TextUtil.replaceStr1(path, "\\", "/");
							// Each existing group whose name equals the new name, ignoring case,
							// raises a warning dialog; the answer is not read, and the flag blocks
							// the update below.
							if(name2.equalsIgnoreCase((String)map.get("name")))
							{
								PinPrompt.showConfirmDialog(null,
	    				                lb.getPrompt_exists_group(), lb.getWarn(),
	    				                JOptionPane.OK_CANCEL_OPTION);
								
								isNewequals = true;
							}
						}
						if(!isNewequals){
							 // Moves the root/local records of the old group to the new name by
							 // rewriting their group attribute; the group node itself is not
							 // renamed in this method.
							 String strLocalNodeName = "root/local[@group=\""
									+ name + "\"";
	                         returnflag = comm.updateNodePropertiesValue(strLocalNodeName, "group", (String)map.get("name").toString());
						}
					}
				}
				
			}
         } catch (Exception ex) {
             ex.printStackTrace();
             throw ex;
         }
         return returnflag;
     }
    
    /**
     * 通过指定分组查询该组下所有联系人信息
     * @param nodeName 分组的节点名称
     * @param selectCOndition 包括关键字的条件
     * @return 联系人信息列表
     */
    public List queryContract(String nodeName,String selectCOndition){
    	List retList = null;
    	// An empty node path returns null without opening the file.
    	if ("".equals(nodeName)){
			return null;
		}
    	XMLTool.setImportExport(false);
    	List list2 = null;
		try {
			XMLTool comm = new XMLTool(xmlpath,
					"root", new String[]{"seqid"}, new String[]{"1"});
			String[] strPropertiesName = { "id","name", "mobileNumber" };
			// nodeName is the query path, such as "root/device" from the sort and refresh methods;
			// if opening or querying fails, list2 stays null.
			list2 = comm.quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no condition the raw query result is returned, which may be null.
		if ("".equals(selectCOndition))
		{
			retList = list2;
		}else if (list2 !=null)
		{
			retList =  new ArrayList();
			for (int i=0;i<list2.size();i++)
			{
				HashMap map =(HashMap)list2.get(i);
				String name = (String)map.get("name");
				String mobileNumber = (String)map.get("mobileNumber");
				// Matching is a case-sensitive substring test on name and number joined by "|", so
				// a condition can span both: "n|1" matches name "Ann" with number "123".
				String nameAndNumber = name + "|" + mobileNumber;
				if (!"".equals(nameAndNumber))
				{
					if(nameAndNumber.indexOf(selectCOndition)>-1)
					{
						retList.add(map);
					}
				}
			}
		}
		return retList;
    }
    /**
     * 获取中间显示列表的DefaultTableModel
     * @param dot组节点，con查询条件
     * @return DefaultTableModel
     */
    public TelBookTableModel getContactTabModel(String dot,String con) {
        TelBookTableModel retTableModel = new TelBookTableModel () ;
		Vector colNamesV = new Vector();
		colNamesV.add(lb.getOperation_4_Name());
		colNamesV.add(lb.getOperation_4_MobileNumber());
		// The id column stays in the model so rows can be matched back to records; freshContact
		// hides it from the view.
		colNamesV.add("id");
		retTableModel.setColumnIdentifiers(colNamesV);
		
		// Replaces contactList with the query result.
		contactList = queryContract(dot,con);
		if (contactList !=null)
		{
			for (int i=0;i<contactList.size();i++)
			{
				HashMap contactMap = (HashMap)contactList.get(i);
				if(contactMap !=null)
				{
				    Vector rowDataV = new Vector();
				    rowDataV.add(contactMap.get("name"));
				    rowDataV.add(contactMap.get("mobileNumber"));
				    rowDataV.add(contactMap.get("id"));
				    retTableModel.addRow(rowDataV);
				}
			}
		}
		return retTableModel;
    	
    }
    
    
    
    /**
     * 按配置的显示列获取中间显示列表的DefaultTableModel
     * @param dot组节点，temp要显示的列
     * @return DefaultTableModel
     */
    public TelBookTableModel getContactTabModelByConfig(String dot,String temp) {
        TelBookTableModel  retTableModel = new TelBookTableModel () ;
		Vector colNamesV = new Vector();
		
		// Columns are picked by a case-insensitive substring test on temp: "Mobile" alone gives
		// mobile number and id, while text containing both words gives all three.
		if (temp.toLowerCase().indexOf("name") > -1) {
			colNamesV.add(lb.getOperation_4_Name());
		}
		if (temp.toLowerCase().indexOf("mobile") > -1) {
			colNamesV.add(lb.getOperation_4_MobileNumber());
		}
		// id is always the last column, whatever temp holds.
		colNamesV.add("id");
		retTableModel.setColumnIdentifiers(colNamesV);
		
		// Loads every contact under dot with no filter; each row gets the same cells as the
		// header, in the same order.
		contactList = queryContract(dot,"");
		if (contactList !=null)
		{
			for (int i=0;i<contactList.size();i++)
			{
				HashMap contactMap = (HashMap)contactList.get(i);
				if(contactMap !=null)
				{
				    Vector rowDataV = new Vector();
				    if (temp.toLowerCase().indexOf("name") > -1) {
						rowDataV.add(contactMap.get("name"));
					}
					if (temp.toLowerCase().indexOf("mobile") > -1) {
						rowDataV.add(contactMap.get("mobileNumber"));
					}
				    rowDataV.add(contactMap.get("id"));
				    retTableModel.addRow(rowDataV);
				}
			}
		}
		return retTableModel;
    	
    }
    /**
     * 根据XLS文件获取Label的DefaultTableModel
     * @param fileName XLS文件路径
     * @return DefaultTableModel
     */
    public TelBookTableModel getLTabModel(String fileName) {
    	// Sets the path field from the class path before the sheet is read.
    	XMLTool.setImportExport(true);
		XMLTool comm = new XMLTool();
		path=comm.getClassPath()+"/config/images/";
		path=TextUtil.replaceStr1(path, "\\/", "/");
		path=TextUtil.replaceStr1(path, "\\", "/");
    	
        TelBookTableModel  retTableModel = new TelBookTableModel () ;
		Vector rowData = new Vector();
		rowData.add(lb.getLabel_value());
		// A single column headed by the label caption.
		retTableModel.setColumnIdentifiers(rowData);


		// Six empty rows are created first. Each of the first six header cells of the sheet's
		// first row is then written down column 0, so sheet column j lands in table row j.
		for(int j=0;j<6;j++){
			Vector rowDataV = new Vector();
		    rowDataV.add("");
		    retTableModel.addRow(rowDataV);
		}

		FileInputStream fis = null;
		try {
			// A missing file leaves the six empty rows as the result.
			fis = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return retTableModel;
		}
		Workbook rwb = null;
		try {
			// A file jxl cannot parse shows its message in a warning dialog and returns the empty
			// rows; other read errors are only printed.
			rwb = Workbook.getWorkbook(fis);
		} catch (BiffException e) {
			PinPrompt.showConfirmDialog(null,
					e.getMessage(), lb.getWarn(),
					JOptionPane.OK_CANCEL_OPTION);
			return retTableModel;
		} catch (IOException e) {
			e.printStackTrace();
			return retTableModel;
		}
		Sheet sh = rwb.getSheet(0);
		int colCount = sh.getColumns();
		if(colCount>0)
		{
			// Reads at most six header cells from row 0: a sheet with 9 columns fills rows 0 to 5,
			// while one with 2 columns fills rows 0 and 1 and leaves four rows empty.
			for(int j=0;j<colCount&&j<6;j++)
			{
				Cell c00 = sh.getCell(j, 0);
				String strc00 = c00.getContents();
				Vector rowDataV = new Vector();
			    rowDataV.add(Tools.checkNull(strc00));
			    retTableModel.setValueAt(Tools.checkNull(strc00), j, 0);
			}

		}
		return retTableModel;	
    }
    /**
     * 根据XLS文件获取Context的DefaultTableModel
     * @param fileName XLS文件路径
     * @return DefaultTableModel
     */
    public TelBookTableModel getCTabModel(String fileName) {
    	// Captions for the first column: name and mobile number, then four empty fields.
    	String [] strPropertiesName ={ lb.getOperation_4_Name(),lb.getOperation_4_MobileNumber(),"","","","" };
        TelBookTableModel retTableModel = new TelBookTableModel () ;
		Vector rowData = new Vector();
		rowData.add(lb.getLabel_field());
		rowData.add(lb.getLabel_from());
		// Two columns: the field caption and the sheet header it is mapped from.
		retTableModel.setColumnIdentifiers(rowData);


		for(int i=0;i<6;i++){
			Vector rowDataV = new Vector();
		    	rowDataV.add(strPropertiesName[i]);
		    	rowDataV.add("");
		    	retTableModel.addRow(rowDataV);
		}

		FileInputStream fis = null;
		try {
			// On a missing file or an unreadable workbook the table keeps its six rows with an
			// empty second column; a parse error is dropped without a message, unlike
			// getLTabModel.
			fis = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return retTableModel;
		}
		Workbook rwb = null;
		try {
			rwb = Workbook.getWorkbook(fis);
		} catch (BiffException e) {
			return retTableModel;
		} catch (IOException e) {
			e.printStackTrace();
			return retTableModel;
		}
		Sheet sh = rwb.getSheet(0);
		int colCount = sh.getColumns();
		if(colCount>0){
			// Both branches copy min(colCount, 6) header cells from row 0 into the second column,
			// so sheet column j pairs with field row j; with 4 columns, rows 4 and 5 stay empty.
			if(colCount>6){
				for(int j=0;j<6;j++)
				{
					Cell c00 = sh.getCell(j, 0);
					String strc00 = c00.getContents();
					Vector rowDataV = new Vector();
				    retTableModel.setValueAt(Tools.checkNull(strc00), j, 1);
				}
			}else{
				for(int j=0;j<colCount;j++)
				{
					Cell c00 = sh.getCell(j, 0);
					String strc00 = c00.getContents();
					Vector rowDataV = new Vector();
				    retTableModel.setValueAt(Tools.checkNull(strc00), j, 1);
				}
			}

		}
		return retTableModel;	
    }
    
    /**
     * 根据树的选中节点刷新联系人列表，并选中指定id的记录
     * @param map 包括panel和id
     */
    public void freshContact(HashMap map){
    	// map must hold the PhoneBookPanel under "panel" and may hold a String[] under "id"; the
    	// tree must have a selection, since its path is read directly.
    	PhoneBookPanel phoneBookPanel =(PhoneBookPanel)map.get("panel");
        TreePath path = phoneBookPanel.tree.getSelectionPath();
        String info = path.getLastPathComponent().toString();
        // Node labels carry a count in parentheses, so text from the first "(" on is cut:
        // "Device(2/200)" becomes "Device".
        if(info.indexOf("(")>-1)
        {
            if("".equals(info))
            {
            	info="";
            }else
            {
            	info= info.substring(0,info.indexOf("("));
            }
    	}
    	// Only a label containing the device caption reloads the table from root/device; other
    	// nodes keep the panel's current model.
    	if (info.indexOf(lb.getOperation_3_Device()) > -1) {
    		phoneBookPanel.defaultTableModel = getContactTabModel("root/device","");
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			// Hides id from the view while the model keeps it; the id lookup below relies on this.
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}
    	phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
    	String[] ids = (String[])map.get("id");
    	if(ids!=null&&ids.length>0){
    		int [] row = new int[ids.length];
    		for(int i=0;i<phoneBookPanel.defaultTableModel.getRowCount();i++){
    		     // Uses the view column count as the model column index, which lands on id because
    		     // id is the last model column and the only one hidden.
    		     String strId = (String)phoneBookPanel.defaultTableModel.getValueAt(i, phoneBookPanel.boxTable.getColumnCount());
    		     for(int j=0;j<ids.length;j++){
    		    	String strc = ids[j];
       		    	if(strc.equalsIgnoreCase(strId))
       		    	{
       		    		// row[j] is the table row of ids[j]; an id with no matching row leaves 0
       		    		// there.
       		    		row[j] = i;
       		    	}
    		     }
    		     
    		}
    	    // Selects the contiguous range from the row of the first id to the row of the last id,
    	    // so rows between them are selected too, then refreshes the info area.
    	    phoneBookPanel.boxTable.setRowSelectionInterval(row[0],row[ids.length-1]);
				teleManageLocal.setBoxInfoArea(phoneBookPanel);
    	}
    	
    }
    /**
	 * 弹出文件选择框选择csv文件
	 * @param map
	 * @return 选中文件的路径，未选择时返回空串
	 */
    public String importAndShowContact(HashMap map,String[] strPropertiesName){
		String retStr = "";
		PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
		// Only the csv filter is offered, since the accept-all filter is turned off; CustomChooser
		// then customises the dialog.
		JFileChooser chooser = new JFileChooser();
		chooser.setAcceptAllFileFilterUsed(false);
		FileFilter filter = new FileNameExtensionFilter("csv");
		chooser.addChoosableFileFilter(filter);
		customChooser.customizeFileChooser(chooser);
		int returnVal = chooser.showOpenDialog(phoneBookPanel);
		// Cancelling or closing the dialog leaves the empty string.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File csvFile = chooser.getSelectedFile();
			retStr = csvFile.toString();
		}
		return retStr;
	
    }
    /**
     * 刷新树并选中更新了记录数的节点
     * @param path 当前节点路径
     * @param tree 树
     * @param count 要增加或减少的个数
     */
    public void freshTree(TreePath path,JTree tree,int count,boolean isDrag){
    	// A null path or tree does nothing.
    	if(path==null||tree==null) return;
    	// The tree gets a freshly built model first, so the old path is only used for its label
    	// text.
    	DefaultTreeModel treeModel = teleManageLocal.getDefaultTreeModel();
        tree.setModel(treeModel);
        
        String strPath = path.toString();
        // Labels read "Name(count/total)": for the path "[Root, Device(2/200)]" and count 1, the
        // first "(" and last "/" of the whole string bound "2", and pathCount becomes "3".
        String firstCount = strPath.substring(strPath.indexOf("(")+1,strPath.lastIndexOf("/"));
        String pathCount = "";
        pathCount = String.valueOf(Integer.parseInt(firstCount)+count);
        // Strips the brackets of TreePath.toString, giving "Root, Device(2/200)", so
        // srtPathLastPart below is "/200)".
        if(strPath.indexOf('[')>-1){
        	strPath = strPath.substring(1);
        }
        if(strPath.indexOf(']')>-1){
        	strPath = strPath.substring(0,strPath.indexOf(']'));
        }
        String srtPathLastPart = strPath.substring(strPath.lastIndexOf("/"));
        // Rebuilds the label with the new count. The example becomes "Root, Device(3/200)", and
        // the TreePath holds the new model's node labelled "Device(3/200)".
        strPath = strPath.substring(0,strPath.indexOf("(")+1)+pathCount+srtPathLastPart;
        // Only the text after the last ", " is passed, so the node is found by its own label; the
        // tree is then expanded, set to single selection and scrolled to that node.
        TreePath newpath = teleManageLocal.setTreeSelection(strPath.substring(strPath.lastIndexOf(", ")+2),treeModel,tree);
        SmsContentPanel.expandTree(tree);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);  
        tree.scrollPathToVisible(newpath);
        tree.setSelectionPath(newpath);
    	
    }
    
    
    /**
     * 获取按指定列排序后的中间显示列表的DefaultTableModel
     * @param colnum 排序的列
     * @return DefaultTableModel
     */
    public TelBookTableModel getContactTabModelBySort(int colnum) {
        TelBookTableModel  retTableModel = new TelBookTableModel () ;
		Vector colNamesV = new Vector();
		colNamesV.add(lb.getOperation_4_Name());
		colNamesV.add(lb.getOperation_4_MobileNumber());
		colNamesV.add("id");
		retTableModel.setColumnIdentifiers(colNamesV);
		// Always sorts the device group, whatever node is selected, and each call flips the
		// direction through contactSort.
		List list = queryContract("root/device","");
		list = contactSort(list, colnum);
		if (list !=null)
		{
			for (int i=0;i<list.size();i++)
			{
				HashMap contactMap = (HashMap)list.get(i);
				if(contactMap !=null)
				{
				    Vector rowDataV = new Vector();
				    rowDataV.add(contactMap.get("name"));
				    rowDataV.add(contactMap.get("mobileNumber"));
				    rowDataV.add(contactMap.get("id"));
				    retTableModel.addRow(rowDataV);
				}
			}
		}
		return retTableModel;	
    }
    /**
     * Flips oderby, then builds a new list by insertion: each record is appended unless it belongs
     * before the current last one, and then it goes before the first record it should precede.
     * Ascending names "B","A","C" give [B], then [A,B], then [A,B,C]. Equal keys keep their input
     * order. A columnNumber other than 0 or 1 compares empty strings, so the order is unchanged.
     * Null and lists with fewer than two records are returned as given.
     */
    public List contactSort(List list,int columnNumber)
	{
		if(oderby.equals("asc"))
		{
			oderby="desc";
		}else
		{
			oderby="asc";
		}
		
		List listall = new ArrayList();
		if(list!=null)
		{
			if(list.size()>1){
				listall.add(list.get(0));
				for(int i = 1;i<list.size();i++){
					HashMap conTanctInfo =(HashMap)list.get(i);
					String temp1 = "";
					String temp2 = "";
					if(columnNumber==0){
						temp1 = conTanctInfo.get("name").toString();
						temp2 = ((HashMap)listall.get(listall.size()-1)).get("name").toString();
					}else if(columnNumber==1){
						temp1 = conTanctInfo.get("mobileNumber").toString();
						temp2 = ((HashMap)listall.get(listall.size()-1)).get("mobileNumber").toString();
					}
					if(oderby.equals("asc")){
						// compareTo is case-sensitive and compares numbers as text, so "10" sorts
						// before "9" in ascending order.
						if(temp1.compareTo(temp2)<0){
							for(int j = 0;j<listall.size();j++){
							HashMap conTanctInfoall = (HashMap)listall.get(j);
							String temp3 = "";
							String temp4 = "";
							if(columnNumber==0){
								temp3 = conTanctInfo.get("name").toString();
								temp4 = conTanctInfoall.get("name").toString();
							}else if(columnNumber==1){
								temp3 = conTanctInfo.get("mobileNumber").toString();
								temp4 = conTanctInfoall.get("mobileNumber").toString();
							}
							if(temp3.compareTo(temp4)<0){
								if(j==0){
									listall.add(0, conTanctInfo);
								    break;
								}
								else{
								    listall.add(j, conTanctInfo);
								    break;
							    }
							    
							}
						  }
						 }
						else{
							listall.add(conTanctInfo);
						}
					}
					else{
						if(temp1.compareTo(temp2)>0){
							for(int j = 0;j<listall.size();j++){
							HashMap conTanctInfoall = (HashMap)listall.get(j);
							String temp3 = "";
							String temp4 = "";
							if(columnNumber==0){
								temp3 = conTanctInfo.get("name").toString();
								temp4 = conTanctInfoall.get("name").toString();
							}else if(columnNumber==1){
								temp3 = conTanctInfo.get("mobileNumber").toString();
								temp4 = conTanctInfoall.get("mobileNumber").toString();
							}
							if(temp3.compareTo(temp4)>0){
								    if(j==0){
									    listall.add(0,conTanctInfo);
									    break;
								    }
								    else{
									    listall.add(j, conTanctInfo);
								        break;
							        }	
							}
							}
						}
					    else{
						    listall.add(conTanctInfo);
					    }
						
					}
				}
				return listall;
			}
		}
		return list;
	}
	/**
	 * The worker threads read these fields rather than the method arguments, so they must stay
	 * unchanged until a move finishes.
	 */
	List thisIds = new ArrayList();
	String thisNodeStr;
	String[] thisStrPropertiesName;
	/**
	 * Reset when a move to the local book starts and incremented for each success. It is read
	 * after the worker thread starts.
	 */
	int succeedNum = 0;
	/**
	 * True when the current move also deletes each saved record from the device book; set from
	 * keyInt before the worker starts.
	 */
	boolean isDel = false;
	/**
	 * 将选中的联系人移动到本地电话簿
	 * @param ids 联系人信息列表
	 * @param nodeStr 目标分组
	 * @param strPropertiesName 联系人字段名
	 * @param keyInt 为2时移动后删除原记录
	 */
    public void moveDeviceToLocal(List ids,String nodeStr,String[] strPropertiesName,int keyInt){
    	// Sets the path field from the class path; this runs even when the arguments are rejected
    	// just below.
    	XMLTool.setImportExport(true);
		XMLTool comm = new XMLTool();
		path=comm.getClassPath()+"/config/images/";
		path=TextUtil.replaceStr1(path, "\\/", "/");
		path=TextUtil.replaceStr1(path, "\\", "/");
    	// A null list, an empty target group or a null field list returns before the move state is
    	// reset.
    	if(ids == null||"".equals(nodeStr)||strPropertiesName==null) return;
    	succeedNum = 0;
    	
    	thisIds = ids;
    	thisNodeStr = nodeStr;
    	thisStrPropertiesName = strPropertiesName;
    	if(keyInt==2)
    	{
    		isDel = true;
    	}else
    	{
    		isDel = false;
    	}
    	// Clears the static stop flag that the worker polls before each record; the bar runs from
    	// 0 to the number of records.
    	JProgressBarPanel.stopFlag = false;
    	JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(),0,ids.size());
		JProgressBarPanel.jProgressBar.setString("0%");	
		((JProgressBarPanel) jProgressBar).DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal());
    	Thread thread = new Thread(new Runnable() {
    		 public void run() {
    			 for(int i=0;i<thisIds.size();i++)
    		     {
    				 if(JProgressBarPanel.stopFlag)break;
    				 boolean bool = false;
    			     HashMap map = (HashMap)thisIds.get(i);
    				 if(map.size()>0)
    				 {
    					HashMap mapret = new HashMap();
    					// strPropertiesName maps source keys to fields by position: 0 name, 1
    					// mobile, 2 office, 3 home, 4 email, 5 remark, so it needs at least six
    					// entries.
    					mapret.put("name",map.get(thisStrPropertiesName[0]));
    					String mobileStr = (String)map.get(thisStrPropertiesName[1]);
    					// An empty value is omitted; a missing key gives null, which
    					// "".equalsIgnoreCase treats as different, so null is stored under the
    					// field.
    					if(!"".equalsIgnoreCase(mobileStr))
    					{
    						mapret.put("mobileNumber",mobileStr);
    					}
    					String officeStr = (String)map.get(thisStrPropertiesName[2]);
    					if(!"".equalsIgnoreCase(officeStr))
    					{
    						mapret.put("officeNumber",officeStr);
    					}
    					String homeStr = (String)map.get(thisStrPropertiesName[3]);
    					if(!"".equalsIgnoreCase(homeStr))
    					{
    						mapret.put("homeNumber",homeStr);
    					}
    					String emailStr = (String)map.get(thisStrPropertiesName[4]);
    					if(!"".equalsIgnoreCase(emailStr))
    					{
    						mapret.put("emailAddress",emailStr);
    					}
    					String remarkStr = (String)map.get(thisStrPropertiesName[5]);
    					if(!"".equalsIgnoreCase(remarkStr))
    					{
    						mapret.put("remark",remarkStr);
    					}
    					// Every saved record is assigned to the target group.
    					mapret.put("group",thisNodeStr);
    					
    					//号码字段为name的记录不保存
    					if(!("name".equalsIgnoreCase(homeStr)||"name".equalsIgnoreCase(officeStr)||"name".equalsIgnoreCase(mobileStr))){
    					   SmsObjectFactory smsObjectFactory = SmsObjectFactory
    					   .getSmsObjectFactory();
    					   bool = smsObjectFactory.getILocalDraftInterImpl().savePhone(mapret);
    					}
    				 }
    				 // When moving with delete, a row counts only if both the save and the removal
    				 // of its id from root/device in DeviceTelBook.xml succeed.
    				 if(bool && isDel){
    					 bool = false;
    					 String xmlpath = "";
    					 String root = "";
    					 XMLTool comm =null ;
    					 xmlpath = TeleManageDevice.xmlpath;
    					 root = "device";
    					 XMLTool.setImportExport(false);
    					 
    					 try {
    						comm=new XMLTool(xmlpath,
    							"root", new String[]{"seqid"}, new String[]{"1"});
    					 } catch (Exception e1) {
    						e1.printStackTrace();
    					 }
    					 String deletNode = "root/"+root+"[@"+"id"+"=\""+map.get("id")+"\"";
    					 // A failed removal leaves bool false, so a record saved locally but still
    					 // on the device is not counted.
    					 bool = comm.deleteNode(deletNode);
    				 }
    				 if(bool)
    				 {
    				    succeedNum++;
    				 }
    				 // Shows successes over the total, such as "3/10"; the bar value and
    				 // percentage follow succeedNum, so failed records never advance them.
    				 JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+thisIds.size());						
					 JProgressBarPanel.jProgressBar.setValue(succeedNum);						
     				 JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
     		     }
    			// Closes the progress dialog after the last record or a stop request.
    			jProgressBar.dispose();
    		 }
    	});
    	
    	thread.start();
    	((JProgressBarPanel) jProgressBar).setVisible(true);
		// Reports the number selected and the value succeedNum holds when the prompt is shown.
		PinPrompt.showConfirmDialog(null,
					lb.getPrompt_hasmoved()+thisIds.size()+lb.getSuccessed()+succeedNum, "",JOptionPane.OK_CANCEL_OPTION);
		
    	if(isDel){
    		String strPropName ="count";
    		String strLocalNodeName = "root/total";
        	// Lowers the count attribute of root/total by the successes, from 50 to 47 after three
        	// moved and deleted records; group counts are not changed by this method.
        	updateGroupCount(strLocalNodeName,strPropName,-succeedNum);
        	 	
    	}
    	
    }
    /**
	 * 将选中的联系人移动到SIM卡
	 * @param ids 联系人信息列表
	 * @param nodeStr 目标分组
	 * @param strPropertiesName 联系人字段名
	 * @param keyInt 为2时移动后删除原记录
	 */
    public void moveDeviceToSim(List ids,String nodeStr,String[] strPropertiesName,int keyInt){
    	
    	if(ids == null||"".equals(nodeStr)||strPropertiesName==null) return;
    	// Replaces the shared SIM selection buffer with an empty one before the move starts.
    	PublicConfig.simSelectIdList=new StringBuffer();
    	Tools.logToControl("out", "moveToSim com in !---------------------!!!");
    	succeedNum = 0;
    	thisIds = ids;
    	thisNodeStr = nodeStr;
    	thisStrPropertiesName = strPropertiesName;
    	if(keyInt==2)
    	{
    		isDel = true;
    	}else
    	{
    		isDel = false;
    	}
    	JProgressBarPanel.stopFlag = false;
    	JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(),0,thisIds.size());
		JProgressBarPanel.jProgressBar.setString("0%");	
		((JProgressBarPanel) jProgressBar).DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
    	Thread thread = new Thread(new Runnable() {
    		 public void run() {
    			 for(int i=0;i<thisIds.size();i++)
    		     {
    				if(JProgressBarPanel.stopFlag)break;
    				 boolean bool = false;
    			     HashMap map = (HashMap)thisIds.get(i);
    				 if(map.size()>0)
    				 {
    					HashMap mapret = new HashMap();
    					// Only the name and mobile fields, positions 0 and 1 of strPropertiesName,
    					// are copied to the SIM record, unlike the local move.
    					mapret.put("name", map.get(thisStrPropertiesName[0]));
    					mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
    					try {
							// An exception from the SIM save is printed and leaves the record
							// counted as failed.
							bool = SaveTelToSimXML.savePhone(mapret);
						} catch (Exception e) {
							e.printStackTrace();
						}
    					
    				 }
    				 // With delete, the device record is removed only after a successful SIM save,
    				 // and the record counts only if that removal also succeeds.
    				 if(bool && isDel){
    					 bool = false;
    					 String xmlpath = "";
    					 String root = "";
    					 XMLTool comm =null ;
    					 xmlpath = TeleManageDevice.xmlpath;
    					 root = "device";
    					 XMLTool.setImportExport(false);
    					 
    					 try {
    						comm=new XMLTool(xmlpath,
    							"root", new String[]{"seqid"}, new String[]{"1"});
    					 } catch (Exception e1) {
    						e1.printStackTrace();
    					 }
    					 String deletNode = "root/"+root+"[@"+"id"+"=\""+map.get("id")+"\"";
    					 bool = comm.deleteNode(deletNode);
    				 }
    				 if(bool)
    				 {
    				    succeedNum++;
    				 }
    				 JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+thisIds.size());						
					 JProgressBarPanel.jProgressBar.setValue(succeedNum);						
     				 JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
     		     }
    			 jProgressBar.dispose();
    		 }
    	});
    	thread.start();
		((JProgressBarPanel) jProgressBar).setVisible(true);
        
			// Sets the path field after the progress dialog is shown and before the result prompt.
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool();
			path=comm.getClassPath()+"/config/images/";
			path=TextUtil.replaceStr1(path, "\\/", "/");
			path=TextUtil.replaceStr1(path, "\\", "/");		

		PinPrompt.showConfirmDialog(null,
					lb.getPrompt_hasmoved()+thisIds.size()+lb.getSuccessed()+succeedNum, "",JOptionPane.OK_CANCEL_OPTION);
		
		// Applies the same lowering of the root/total count as moveDeviceToLocal.
		if(isDel){
    	  String strPropName ="count";
    	  String strLocalNodeName = "root/total";
    	  updateGroupCount(strLocalNodeName,strPropName,-succeedNum);
        	 	
         }
	}
}
