package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.CsvUtil;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.telbookui.DragTelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

/**
 * Builds the table models for the local phone book view and for the field-mapping dialogs. The
 * contactList field is overwritten by each getContactTabModel call.
 */
public class TeleManageLocal {
    List contactList = new ArrayList();
    /**语言包**/
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Entries from this class are logged under the ExcelToXmlUtil logger.
     */
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    /**
     * 根据所属组将联系人显示到表格中 调用queryContract方法后得到contactList,然后将其显示到表格中
     * @param dot
     * @param con
     * @return TelBookTableModel
     */
    public TelBookTableModel getContactTabModelByLocalRoot(String dot,
            String con)
    {
        TelBookTableModel retTableModel = new TelBookTableModel();
        try
        {
            Vector colNamesV = new Vector();
            colNamesV.add(lb.getOperation_4_Name());
            colNamesV.add(lb.getOperation_4_MobileNumber());
            colNamesV.add(lb.getOperation_4_OfficeNumber());
            colNamesV.add(lb.getOperation_4_HomeNumber());
            colNamesV.add(lb.getOperation_4_EmailAddress());
            colNamesV.add(lb.getOperation_4_Remarks());
            // The id and group columns come last and use fixed, untranslated headers. The row
            // vectors below must keep the same order as these columns.
            colNamesV.add("id");
            colNamesV.add("group");
            retTableModel.setColumnIdentifiers(colNamesV);
            // A null result leaves a table with headers only.
            contactList = queryContract(dot, con);
            if (contactList != null)
            {
                for (int i = 0; i < contactList.size(); i++)
                {
                    // Every element must be a HashMap. Any other type throws, and the catch
                    // returns the rows already added.
                    HashMap contactMap = (HashMap) contactList.get(i);
                    if (contactMap != null)
                    {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get("mobileNumber"));
                        rowDataV.add(contactMap.get("officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 根据所属组将联系人显示到表格中 调用getXmlContactByGroup方法后得到contactList,然后将其显示到表格中
     * @param dot
     * @param con
     * @return TelBookTableModel
     */
    public TelBookTableModel getContactTabModelByLocalSeed(String dot,
            String con)
    {
        TelBookTableModel retTableModel = new TelBookTableModel();
        try
        {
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
            contactList = getXmlContactByGroup(dot, con);
            if (contactList != null)
            {
                for (int i = 0; i < contactList.size(); i++)
                {
                    HashMap contactMap = (HashMap) contactList.get(i);
                    if (contactMap != null)
                    {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get("mobileNumber"));
                        rowDataV.add(contactMap.get("officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 字段映射的导入列表显示的值。
     * @param fileName
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getImportLTabModel(String fileName) {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);
            for (int j = 0; j < 6; j++) {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            String[] strPropertiesName = null;
            List tt = new ArrayList();
            String headStr = "";
            int colCount = 0;
            // Only names containing ".csv" after position 0 are read, e.g. "a.csv" or "a.csv.bak".
            // For any other name, the six blank rows are returned unchanged.
            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;
                try {
                    cu = new CsvUtil(fileName);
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
                if (tt != null && tt.size() > 0) {
                    // The first element of the list is taken as the header line. An empty file
                    // leaves headStr empty, so nothing is filled.
                    headStr = (String) tt.get(0);
                }
                if (!"".equals(headStr)) {
                    strPropertiesName = headStr.split(",");
                    if (strPropertiesName != null) {
                        colCount = strPropertiesName.length;
                    }
                }

                int count = -1;
                if (colCount > 0) {
                    for (int j = 0; j < colCount; j++) {
                        // A field starting with a newline loses that character before it is
                        // unquoted.
                        if (strPropertiesName[j].startsWith("\n")) {
                            strPropertiesName[j] = strPropertiesName[j]
                                    .substring(1);
                        }
                        // An empty quoted field "" is skipped and takes no row. Only six rows
                        // exist, so a seventh non-empty header goes past them, and the catch keeps
                        // the rows already filled.
                        if (!"\"\"".equals(strPropertiesName[j].trim())) {
                            count++;
                            retTableModel.setValueAt(strPropertiesName[j]
                                    .substring(1,
                                            strPropertiesName[j].length() - 1),
                                    count, 0);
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
     * 字段映射中汇入列值
     * @param columName
     * @param fileName
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getImportCTabModel(String[] columName, String fileName)
    {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try
        {
            // Exactly six slots. A columName longer than six throws during the copy below, before
            // the column identifiers are set, so the catch returns a model with no columns and no
            // rows.
            String[] strPropertiesName =  {"","","","","",""};
            int columLen = 0;
            if(columName!=null){
                columLen = columName.length;
            }
            if(columLen>0){
                for(int i=0;i<columLen;i++){
                    strPropertiesName[i] = columName[i];
                }
            }
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_field());
            rowData.add(lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);
            for (int i = 0; i < 6; i++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add(strPropertiesName[i]);
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            
            String[] strPropertiesName_file = null;
            List tt = new ArrayList();
            String headStr = "";
            int colCount = 0;
            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;
                try {
                    cu = new CsvUtil(fileName);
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
                if (tt != null && tt.size() > 0) {
                    headStr = (String) tt.get(0);
                }
                if (!"".equals(headStr)) {
                    strPropertiesName_file = headStr.split(",");
                    if (strPropertiesName_file != null) {
                        colCount = strPropertiesName_file.length;
                    }
                }
                
                if (colCount > 0) {
                    // True when the file has no more header fields than there are mapped fields.
                    if (colCount <= columLen)
                    {
                        for (int j = 0; j < colCount; j++)
                        {
                            if (strPropertiesName_file[j].startsWith("\n"))
                            {
                                strPropertiesName_file[j] = strPropertiesName_file[j]
                                        .substring(1);
                            }
                            // Headers mentioning email or office go to the row whose field label
                            // contains the localized email or office label, so their position in
                            // the file does not matter. All other headers go to the row with the
                            // same index as their file column.
                            if (strPropertiesName_file[j].trim().contains("email")
                                    || strPropertiesName_file[j].trim().contains(
                                            "office"))
                            {
                                for (int i = 0; i < strPropertiesName.length; i++)
                                {
                                    if ((strPropertiesName[i].toString()
                                            .contains(
                                            lb.getOperation_4_EmailAddress())
                                            && strPropertiesName_file[j].trim()
                                                    .contains("email")))
                                    {
                                        // substring(1, length - 1) drops the first and last
                                        // characters, taken to be the surrounding quotes. A field
                                        // shorter than two characters throws, and the catch below
                                        // returns what was filled so far.
                                        retTableModel.setValueAt(strPropertiesName_file[j]
                                                .substring(
                                                        1,
                                                        strPropertiesName_file[j]
                                                                .length() - 1),
                                                i, 1);
                                        break;
                                    }
                                    else if (strPropertiesName[i].toString()
                                            .contains(
                                            lb
                                                    .getOperation_4_OfficeNumber())
                                            && strPropertiesName_file[j].trim()
                                                    .contains("office"))
                                    {
                                        retTableModel.setValueAt(strPropertiesName_file[j]
                                                .substring(
                                                        1,
                                                        strPropertiesName_file[j]
                                                                .length() - 1),
                                                i, 1);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                retTableModel.setValueAt(strPropertiesName_file[j]
                                        .substring(1,
                                                strPropertiesName_file[j]
                                                        .length() - 1), j, 1);
                            }
                        }
                    }
                    else
                    {
                        // This branch runs when the file has more header fields than there are
                        // mapped fields. The email row takes the first file header containing
                        // "email", wherever it sits in the file. Every other non-empty header
                        // advances count and is compared with the row at count, not the row at j.
                        int count = -1;
                        for (int j = 0; j < colCount; j++)
                        {
                            if (strPropertiesName_file[j].startsWith("\n"))
                            {
                                strPropertiesName_file[j] = strPropertiesName_file[j]
                                        .substring(1);
                            }
                            if (strPropertiesName[j].toString().contains(lb
                                    .getOperation_4_EmailAddress()))
                            {
                                for (int va = 0; va < strPropertiesName_file.length; va++)
                                {
                                    if (strPropertiesName_file[va].trim()
                                            .contains("email"))
                                    {
                                        retTableModel.setValueAt(
                                                strPropertiesName_file[va]
                                                        .substring(1,
                                                                strPropertiesName_file[va]
                                                                        .length() - 1),
                                                j, 1);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // All double quotes are removed, so a header made only of quotes
                                // counts as empty and does not advance count.
                                String tempStr = strPropertiesName_file[j]
                                        .replaceAll("\"", "");
                                if (!"".equals(tempStr))
                                {
                                    count++;
                                    // The localized field label in row count becomes the key that
                                    // the file header must be contained in. A label matching none
                                    // of the six stays as it is. Example: with the mobile label in
                                    // that row and a header "\"mobile\"", tempStr is mobile,
                                    // "mobile".contains("mobile") holds, and mobile is written
                                    // into column 1.
                                    String tem = retTableModel
                                            .getValueAt(count, 0).toString();
                                    if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_Name()))
                                    {
                                        tem = "name";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_MobileNumber()))
                                    {
                                        tem = "mobile";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_OfficeNumber()))
                                    {
                                        tem = "officePhone";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_HomeNumber()))
                                    {
                                        tem = "homePhone";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_EmailAddress()))
                                    {
                                        tem = "email";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_Remarks()))
                                    {
                                        tem = "remark";
                                    }
                                    if (tem.contains(tempStr))
                                    {
                                        retTableModel.setValueAt(tempStr,
                                                count, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 字段映射中直接导出的值
     * @param dragId
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getDragLTabModel(int dragId)
    {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try
        {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);
            for (int j = 0; j < 6; j++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            // Copies the header text of the phone book table's columns into rows in column order,
            // starting at row 0.
            Enumeration<TableColumn> en = PhoneBookPanel.getPhoneBookPanel().boxTable.getTableHeader().getColumnModel().getColumns();
            int i= 0;
            while (en.hasMoreElements())
            {
                TableColumn tc = en.nextElement();
                String cluheadname = tc.getHeaderValue().toString();
                retTableModel.setValueAt(cluheadname, i, 0);
                i++;
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }
    
    /**
     * 字段映射中左右移动之后右边列表的显示。
     * @param dragId
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getDragCTabModel(int dragId)
    {
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try
        {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_field());
            rowData.add(lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);
            for (int i = 0; i < 6; i++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            // dragId chooses which fields are listed. 4 and 5 give name and mobile only. 1 and 2
            // give the fields enabled in PhoneBookCustomize. 3 and 6 give the fields named by the
            // device setting. Any other id leaves the field column blank.
            if(dragId == 4 || dragId == 5){
                int i= 0;
                retTableModel.setValueAt(lb.getOperation_4_Name(),i, 0);
                i++;
                retTableModel.setValueAt(lb.getOperation_4_MobileNumber(),i, 0);
                i++;
            }
            else if (dragId == 1 || dragId == 2)
            {
                int i = 0;
                
                // PhoneBookCustomize is read as flags for name, mobile, office, home, email and
                // remark in that order, where "0" includes the field. It needs at least six
                // entries. Included fields are packed from row 0 with no gaps.
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(0)
                        .toString()))
                {
                    retTableModel.setValueAt(lb.getOperation_4_Name(),
                            i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(1)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_MobileNumber(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(2)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_OfficeNumber(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(3)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_HomeNumber(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(4)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_EmailAddress(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(5)
                        .toString()))
                {
                    retTableModel.setValueAt(lb.getOperation_4_Remarks(),
                            i, 0);
                }
            }
            else if (dragId == 3 || dragId == 6)
            {
                // The setting's text form is expected to look like a list. Example: "[name,
                // mobile, email]" has its brackets replaced by spaces and is trimmed and split,
                // giving name, mobile and email in rows 0 to 2. Tokens not named below take no
                // row.
                String cluname = DeviceDataXMlUtil
                        .getSMSMedium("PhonebookMemoryBySM").toString();
                int i = 0;
                cluname = cluname
                        .replace('[', ' ')
                        .replace(']', ' ');
                String[] split = cluname.trim().split(",");
                
                for (String obj : split)
                {
                    obj = obj.trim();
                    if ("name".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_Name(), i, 0);
                        i++;
                    }
                    else if ("mobile".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_MobileNumber(), i, 0);
                        i++;
                    }
                    else if ("office".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_OfficeNumber(), i, 0);
                        i++;
                    }
                    else if ("home".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_HomeNumber(), i, 0);
                        i++;
                    }
                    else if ("email".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_EmailAddress(), i, 0);
                        i++;
                    }
                    else if ("remark".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_Remarks(), i, 0);
                        i++;
                    }
                }
            }
            // Fills the "from" column by matching each header of the phone book table, ignoring
            // case, against the field labels from row k onward. k grows by one per match, and the
            // inner loop does not stop at the first hit, so a label repeated in several rows is
            // marked each time. Example: headers Name and Mobile against rows Name and Mobile
            // match row 0 with k at 0, then row 1 with k at 1.
            Enumeration<TableColumn> en = PhoneBookPanel.getPhoneBookPanel().boxTable.getTableHeader().getColumnModel().getColumns();
            int k = 0;
            while (en.hasMoreElements())
            {
                TableColumn tc = en.nextElement();
                String cluheadname = tc.getHeaderValue().toString();
                for(int i= k ;i < 6;i++){
                    if(retTableModel.getValueAt(i, 0)!=null&&retTableModel.getValueAt(i, 0).toString().equalsIgnoreCase(cluheadname)){
                        retTableModel.setValueAt(cluheadname, i, 1);
                        k++;
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 右边数据对应得值
     * @return HashMap
     */
    public HashMap getFieldToHeader()
    {
        // Maps each localized field label to the key used in the contact maps read above. If two
        // labels translate to the same text, the later put wins.
        HashMap retMap = new HashMap();
        retMap.put(lb.getOperation_4_Name(), "name");
        retMap.put(lb.getOperation_4_MobileNumber(), "mobileNumber");
        retMap.put(lb.getOperation_4_OfficeNumber(), "officeNumber");
        retMap.put(lb.getOperation_4_HomeNumber(), "homeNumber");
        retMap.put(lb.getOperation_4_EmailAddress(), "emailAddress");
        retMap.put(lb.getOperation_4_Remarks(), "remark");
        return retMap;
    }

    /**
     * Returns one map per selected table row, keyed by strPropertiesName and read by view column
     * index. It returns null when map or strPropertiesName is null, or when no row is selected.
     * The map must hold a PhoneBookPanel under "panel", and a tree path must be selected.
     */
    public List getSelectedContact(HashMap map, String[] strPropertiesName)
    {
        List returnlist = null;
        returnlist = new ArrayList();
        PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
        JTree tree = phoneBookPanel.tree;
        TreePath treePath = tree.getSelectionPath();
        int count = 0;
        if (treePath.toString().indexOf(lb.getOperation_3_Sim()) > -1
                || treePath.toString().indexOf(lb.getOperation_3_Device()) > -1)
        {
        }
        else
        {
            // Outside the SIM and device nodes, one trailing property name is dropped for each
            // PhoneBookCustomize flag equal to "1". Example: six names and two "1" flags read
            // columns 0 to 3 only.
            for (int i = 0; i < PublicConfig.PhoneBookCustomize.size(); i++)
            {
                if ("1".equals(PublicConfig.PhoneBookCustomize.get(i)
                        .toString()))
                {
                    count++;
                }
            }
        }
        try
        {
            if (map != null && strPropertiesName != null)
            {
                JTable boxTable = phoneBookPanel.boxTable;
                int nRows = boxTable.getSelectedRowCount();
                int[] rows = boxTable.getSelectedRows();
                if (nRows > 0)
                {
                    for (int i = 0; i < nRows; i++)
                    {
                        int row = rows[i];
                        HashMap retmap = new HashMap();
                        for (int m = 0; m < strPropertiesName.length - count; m++)
                        {
                            retmap.put(strPropertiesName[m], boxTable.getValueAt(
                                    row, m));
                        }
                        // An exception part way through is caught below, and the rows collected so
                        // far are still returned.
                        returnlist.add(retmap);
                    }
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return returnlist;
    }
    
    /**
     * 获取曾本联系人总个数
     */
    public int getLocalTotal()
    {
        int ret = 0;
        // userdata_dir is joined directly to the relative path, so it must end with a separator.
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
            // The total is the number of root/local nodes. Any failure yields 0.
            ret = comm.queryNodeCountByXpath("root/local");
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }finally{
            if (comm != null)
            {
                comm = null;
            }
        }
        return ret;
    }

    
    /**
     * 获取SIM卡联系人总个数
     */
    public int getSimCardTotal()
    {
        int ret = 0;
        String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(simxmlPath,"root",new String[]{"seqid"},new String[]{"1"});
            // The SIM total is the parsed value of PublicConfig.userAccessSize. A null or
            // non-numeric value yields 0 through the catch below.
            ret = Integer.parseInt(PublicConfig.userAccessSize);
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }finally{
            if (comm != null)
            {
                comm = null;
            }
        }
        return ret;
    }

}
