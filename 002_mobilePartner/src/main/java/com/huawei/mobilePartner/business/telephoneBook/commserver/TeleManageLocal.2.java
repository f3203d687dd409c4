package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.CsvUtil;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.DragTelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class TeleManageLocal {
    /**
     * Holds the contacts from the last table load and is shared by both table builders.
     */
    List contactList = new ArrayList();
    
    private LanguageBean lb = CustomizeInit.getLanguageBean();

	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
    /**
     * 将列表数据装入表格模型
     */
    public TelBookTableModel getContactTabModelByLocalRoot(String dot,String con) {
        TelBookTableModel retTableModel = new TelBookTableModel();

        try {
            Vector colNamesV = new Vector();

            colNamesV.add(lb.getOperation_4_Name());
            colNamesV.add(lb.getOperation_4_MobileNumber());
            colNamesV.add(lb.getOperation_4_OfficeNumber());
            colNamesV.add(lb.getOperation_4_HomeNumber());
            colNamesV.add(lb.getOperation_4_EmailAddress());
            colNamesV.add(lb.getOperation_4_Remarks());
            colNamesV.add("id");
            colNamesV.add("group");

            retTableModel.setColumnIdentifiers(colNamesV);
            // This replaces the field, so contactList always holds the list from the most recent
            // load.
            contactList = queryContract(dot,con);

            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap contactMap = (HashMap) contactList.get(i);

                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        // The cell order here must follow colNamesV above. Id and group are kept
                        // as the last two columns.
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get(
                                "mobileNumber"));
                        rowDataV.add(contactMap.get(
                                "officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
           
        } catch (Exception e) {
        	// On failure the model is still returned, holding the columns and any rows added
        	// before the exception.
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }
    
    public TelBookTableModel getContactTabModelByLocalSeed(String dot,String con) {
        TelBookTableModel retTableModel = new TelBookTableModel();

        try {
            Vector colNamesV = new Vector();

            colNamesV.add(lb.getOperation_4_Name());
            colNamesV.add(lb.getOperation_4_MobileNumber());
            colNamesV.add(lb.getOperation_4_OfficeNumber());
            colNamesV.add(lb.getOperation_4_HomeNumber());
            colNamesV.add(lb.getOperation_4_EmailAddress());
            colNamesV.add(lb.getOperation_4_Remarks());
            colNamesV.add("id");
            colNamesV.add("group");

            retTableModel.setColumnIdentifiers(colNamesV);
            contactList = getXmlContactByGroup(dot,con);

            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap contactMap = (HashMap) contactList.get(i);

                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get(
                                "mobileNumber"));
                        rowDataV.add(contactMap.get(
                                "officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
           
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }
    /**
     * 将列表数据装入表格模型
     */
    public DragTelBookTableModel getImportLTabModel(String fileName) {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            Vector rowData = new Vector();
            // A single-column model with six blank rows, one per contact field, filled from the
            // CSV header below.
            rowData.add(lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);

            for (int j = 0; j < 6; j++) {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            String[] strPropertiesName = null;

            //read csv file
            List tt = new ArrayList();
            int colCount = 0;

            // This only needs ".csv" somewhere after the first character, not at the end. Any
            // other name returns the six blank rows.
            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;

                try {
                    cu = new CsvUtil((fileName));
                   
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                try {
                    tt = cu.getList();
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                String headStr = "";

                if ((tt != null) && (tt.size() > 0)) {
                    headStr = (String) tt.get(0);
                }

                // An empty file, or a null list from CsvUtil, leaves headStr as "", so no header
                // is copied and the blank rows stay.
                if (!"".equals(headStr)) {
                    strPropertiesName = headStr.split(",");

                    if (strPropertiesName != null) {
                        colCount = strPropertiesName.length;
                    }
                }

                if (colCount > 0) {
                    // The model has exactly six rows, so a header with more than six fields has no
                    // row for the seventh. setValueAt then throws, and the outer catch keeps the
                    // first six.
                    for (int j = 0; j < colCount; j++) {
                        // A leading newline is removed before the quotes are cut. Otherwise
                        // substring(1, ...) would drop the newline and keep the opening quote.
                        if (strPropertiesName[j].startsWith("\n")) {
                            strPropertiesName[j] = strPropertiesName[j].substring(1);
                        }

                        // strip the enclosing quotes of the header field
                        retTableModel.setValueAt(strPropertiesName[j].substring(1, strPropertiesName[j].length() - 1), j, 0);
                    }
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
            e.printStackTrace();
        }

        return retTableModel;
    }
    
    public DragTelBookTableModel getImportCTabModel(String[] columName,String fileName) {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            String[] strPropertiesName = { "", "", "", "", "", "" };
            int columLen = 0;

            if (columName != null) {
                columLen = columName.length;
            }

            if (columLen > 0) {
                for (int i = 0; i < columLen; i++) {
                    // A columName with more than six entries overruns the six-slot array. The
                    // outer catch then returns a model with no column headers and no rows.
                    strPropertiesName[i] = columName[i];
                }
            }

            Vector rowData = new Vector();
            rowData.add (lb.getLabel_field());
            rowData.add (lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);

            for (int i = 0; i < 6; i++) {
                Vector rowDataV = new Vector();
                rowDataV.add(strPropertiesName[i]);
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            String[] strPropertiesName_file = null;
            List tt = new ArrayList();
            int colCount = 0;

            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;

                try {
                    cu = new CsvUtil((fileName));
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                try {
                    tt = cu.getList();
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                String headStr = "";

                if ((tt != null) && (tt.size() > 0)) {
                    headStr = (String) tt.get(0);
                }

                if (!"".equals(headStr)) {
                    strPropertiesName_file = headStr.split(",");

                    if (strPropertiesName_file != null) {
                        colCount = strPropertiesName_file.length;
                    }
                }

                if (colCount > 0) {
                    // Only min(colCount, columLen) file headers are copied into column 1. For
                    // example, 8 file fields against 6 names copies 6, and 3 file fields copies 3,
                    // leaving rows 3 to 5 of column 1 as "".
                    if (colCount <= columLen) {
                        for (int j = 0; j < colCount; j++) {
                            if (strPropertiesName_file[j].startsWith("\n")) {
                                strPropertiesName_file[j] = strPropertiesName_file[j].substring(1);
                            }

                            retTableModel.setValueAt(strPropertiesName_file[j].substring(1,
                                    strPropertiesName_file[j].length() - 1), j, 1);
                        }
                    } else {
                        for (int j = 0; j < columLen; j++) {
                            if (strPropertiesName_file[j].startsWith("\n")) {
                                strPropertiesName_file[j] = strPropertiesName_file[j].substring(1);
                            }

                            retTableModel.setValueAt(strPropertiesName_file[j].substring(1,
                                    strPropertiesName_file[j].length() - 1), j, 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
            e.printStackTrace();
        }

        return retTableModel;
    }

    /**
     * 将列表数据装入表格模型
     */
    public DragTelBookTableModel getDragLTabModel(int dragId) {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            //左侧表初始状态:1-6行的相关信息            
            Vector rowData = new Vector();
            rowData.add (lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);

            for (int j = 0; j < 6; j++) {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 0);
            retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 0);

            // Ids 3 and 4 label all six rows. Ids 1 and 5 add office only when the phonebook
            // memory mentions "office". Any other id labels just name and mobile.
            if ((dragId == 3) || (dragId == 4)) {
                retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
                retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 3, 0);
                retTableModel.setValueAt(lb.getOperation_4_EmailAddress(), 4, 0);
                retTableModel.setValueAt(lb.getOperation_4_Remarks(), 5, 0);
            }
            
            if ((dragId==1) || (dragId==5)) {
                String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();

                if (TextUtil.checkContainStr2(phonebookMemory, "office")) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 将列表数据装入表格模型
     */
    public DragTelBookTableModel getDragCTabModel(int dragId) {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            Vector rowData = new Vector();
            rowData.add (lb.getLabel_field());
            rowData.add (lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);

            //右侧表初始状态:1-6行、右侧表中相关信息
            for (int i = 0; i < 6; i++) {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 0);
            retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 0);
            retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 1);
            retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 1);

            // Ids up to 2 label all six rows in column 0. Column 1 gets office only when it is
            // supported, so rows 3 to 5 of column 1 stay "".
            if (dragId <= 2) {
                retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);

                String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();

                if (TextUtil.checkContainStr2(phonebookMemory, "office")) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 1);
                }

                retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 3, 0);
                retTableModel.setValueAt(lb.getOperation_4_EmailAddress(), 4, 0);
                retTableModel.setValueAt(lb.getOperation_4_Remarks(), 5, 0);
            }

            // Ids 3 and 6 add the office row to both columns only when the phonebook memory
            // mentions "office".
            if ((dragId == 3) || (dragId == 6)) {
                String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();

                if (TextUtil.checkContainStr2(phonebookMemory, "office")) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 1);
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }
    
    /**
     * Maps each localized column label to its contact property key. If two labels share the same
     * text, the later put overwrites the earlier one.
     */
    public HashMap getFieldToHeader(){
    	HashMap retMap = new HashMap();
    	retMap.put(lb.getOperation_4_Name(), "name"); 
    	retMap.put(lb.getOperation_4_MobileNumber(), "mobileNumber"); 
    	retMap.put(lb.getOperation_4_OfficeNumber(), "officeNumber"); 
    	retMap.put(lb.getOperation_4_HomeNumber(), "homeNumber"); 
    	retMap.put(lb.getOperation_4_EmailAddress(), "emailAddress"); 
    	retMap.put(lb.getOperation_4_Remarks(), "remark"); 
    	return retMap;
    }
    
    public List getSelectedContact(HashMap map,String[] strPropertiesName){
    	List returnlist = null;
    	returnlist = new ArrayList();
    	try {
    	    if(map !=null && strPropertiesName !=null){
    	    	// A missing "panel" entry throws inside the try, and the method then returns the
    	    	// empty list created above.
    	    	PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
    	    	JTable boxTable = phoneBookPanel.boxTable;
  	            //取所有选中行
    	    	int nRows = boxTable.getSelectedRowCount();
    	        int[] rows = boxTable.getSelectedRows();    	        
    	        if(nRows<=0){
    	        	// With no selected rows this returns null, not an empty list. Callers must
    	        	// handle both.
    	        	return null;
    	        }
    	        for(int i=0;i<nRows;i++){
    	        	int row=rows[i];
    	        	HashMap retmap = new HashMap();
    	        	for(int m=0;m<strPropertiesName.length;m++){
    	        		// Cells are read by column index m. The order of strPropertiesName must
    	        		// therefore match the table's column order, or values land under the wrong
    	        		// keys.
    	        		retmap.put(strPropertiesName[m], boxTable.getValueAt(row, m));
    	        	}
    	        	returnlist.add(retmap);
    	        }   	        
    	    	return returnlist;
    	    }
	    	return null;
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		
    	return returnlist;
    }
    
    public int getLocalTotal(){
    	int ret=0;
    	String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
  		XMLTool.setImportExport(true);
  		XMLTool comm = null;
  		try {
  			comm = new XMLTool(xmlpath,"root", new String[]{"seqid"}, new String[]{"1"});
  			// Counts the local nodes under root. Any failure returns 0, so 0 cannot tell an empty
  			// book from an unreadable one.
  			ret = comm.queryNodeCountByXpath("root/local");
  		} catch (Exception e) {
  			e.printStackTrace();
  			log.info(e.getMessage());
  		}finally{
  			if(comm!=null)
  				comm=null;
  		}
  		return ret;
    }
    
    public int getSimCardTotal(){
    	int ret=0;
    	String simxmlPath = ParameterConfigServer.userdata_dir +"userdata/telbook/SimTelBook.xml";
    	XMLTool.setImportExport(true);
  		XMLTool comm = null;
  		try {
  			comm = new XMLTool(simxmlPath,"root", new String[]{"seqid"}, new String[]{"1"});
  			// The count comes from PublicConfig.userAccessSize, not from the XML file. A
  			// non-numeric value is caught and 0 is returned.
  			ret = Integer.parseInt(PublicConfig.userAccessSize);
  		} catch (Exception e) {
  			e.printStackTrace();
  			log.info(e.getMessage());
  		}finally{
  			if(comm!=null)
  				comm=null;
  		}
  		return ret;
    }
    
    public int getDeviceTotal(){
    	int ret=0;
    	String devicexmlPath = ParameterConfigServer.userdata_dir +"userdata/telbook/DeviceTelBook.xml";
    	XMLTool.setImportExport(true);
  		XMLTool comm = null;
  		try {
  			comm = new XMLTool(devicexmlPath,"root", new String[]{"seqid"}, new String[]{"1"});
  			// The count comes from PublicConfig.deviceuserAccessSize. A non-numeric value leaves
  			// 0.
  			ret = Integer.parseInt(PublicConfig.deviceuserAccessSize);
  		} catch (Exception e) {
  			e.printStackTrace();
  			log.info(e.getMessage());
  		}finally{
  			if(comm!=null)
  				comm=null;
  		}
  		return ret;
    }
    
    /**
     * 获取联系人列表
     */
    public List queryContract(String nodeName,String selectCOndition){
    	List retList = null;
    	// An empty node name returns null before the file is opened.
    	if ("".equals(nodeName)) {
    		return null;
		}
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list2 = null;
        XMLTool comm = null;
        try { 
        	comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },new String[] { "1" });
            // These keys are the ones the table builders and getFieldToHeader read back. Renaming
            // one here needs the same change there.
            String[] strPropertiesName = { "id","group","name","mobileNumber","officeNumber","homeNumber","emailAddress","remark" };
            list2 = comm.quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
            // An empty condition returns the unfiltered list, which may be null. Otherwise null
            // comes back only when the query returned null or failed.
            if("".equals(selectCOndition))
            	return list2;
            if(list2!=null){           	
            	retList = new ArrayList();
            	for(int i=0;i<list2.size();i++){
            		HashMap map = (HashMap)list2.get(i);
            		String name = (String) map.get("name");
            		String mobileNumber = (String) map.get("mobileNumber");
            		String officeNumber = (String) map.get("officeNumber");
            		String homeNumber = (String) map.get("homeNumber");
            		String emailAddress = (String) map.get("emailAddress");
            		String remark = (String) map.get("remark");
            		String str = name +"|"+mobileNumber+"|"+officeNumber+"|"+homeNumber+"|"+emailAddress+"|"+remark;
            		if(!"".equals(str)){
            			// The match is a case-insensitive substring test over the six fields
            			// joined with "|". A null field is joined as the text "null", and a
            			// condition containing "|" can match across two fields.
            			if(str.toLowerCase().indexOf(selectCOndition.toLowerCase())>-1){
        					retList.add(map);
        				}
            		}
            	}
            }
        } catch (Exception e) {
        	e.printStackTrace();
        	log.info(e.getMessage());
        }finally{
        	if(comm!=null)
        		comm=null;
        	if(list2!=null)
        		list2=null;
        }
        return retList;
    }
    
    public String importAndShowContact(HashMap map,String[] strPropertiesName){
  		String retStr = "";
  		try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            // The system look and feel is set before the chooser is built. Swing applies the
            // current look and feel when a component is created, so the dialog does not take the
            // custom skin.
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                //重置皮肤起来的面板
            	try {
  		          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  		        } catch (ClassNotFoundException e1) {
  		          e1.printStackTrace();
  		        } catch (InstantiationException e1) {
  		          e1.printStackTrace();
  		        } catch (IllegalAccessException e1) {
  		          e1.printStackTrace();
  		        } catch (UnsupportedLookAndFeelException e1) {
  		          e1.printStackTrace();
  		        }
            }
            
            CustomizeFileChooser chooser = new CustomizeFileChooser();
            FileFilter filter = new FileNameExtensionFilter("csv");
            chooser.addChoosableFileFilter(filter);
            String filePath = chooser.getCurrentDirectory().toString();
            String sep = System.getProperty("file.separator");
            // Preselects "*.csv" in the chooser's current directory, so the name field opens with
            // the CSV pattern.
            chooser.setSelectedFile(new File(filePath+sep+"*.csv"));

            int returnVal = chooser.showOpenDialog(AppFrame.getAppFrameInit().phoneBookPanel);
            
            // The skin is restored before the cancel check, so both the cancel and approve paths
            // leave the custom style factory in place.
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
              try {
                UIManager.setLookAndFeel(new SynthLookAndFeel());
              } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
              }
              //对皮肤风格进行定制和重置
              SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
            }
            
            if (returnVal != JFileChooser.APPROVE_OPTION) {
                return retStr;
            }

            File csvFile = chooser.getSelectedFile();
            retStr = csvFile.toString();
            if (!csvFile.toString().endsWith(".csv")) {
                // A name without the extension gets ".csv" appended, for example "contacts"
                // becomes "contacts.csv". The existence check below then applies to the extended
                // name.
                csvFile = new File(retStr+".csv");
                retStr= csvFile.toString();
            }
            // Only an existing file's path is returned. Cancel, a missing file or a headless
            // environment all return "".
            if(csvFile.exists()){
            	return retStr;
            }
        } catch (HeadlessException e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        	return retStr;
        }
        retStr = "";
        return retStr;
  	}
}
