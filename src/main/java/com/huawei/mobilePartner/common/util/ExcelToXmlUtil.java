/*
 * Imports phone-book rows from spreadsheet files into XML stores, and writes lists of row maps out
 * as a quoted, comma-separated file. writeExcelBo writes a UTF-8 byte-order mark, a header line
 * and then one line per map. importDataToXml reads the first sheet of an .xls file with jxl, turns
 * each row into an "&"-joined key and creates XML nodes only for keys not already present. The
 * three CSV imports read rows through CsvUtil, split each line with getAllWord, and map header
 * columns to target slots by case-insensitive name. Each then starts a worker thread that saves
 * row by row while a progress panel counts successes; the caller then shows a summary dialog. The
 * instance fields are the state shared between each import method and the worker thread it starts.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.SaveTelToDeviceXML;
import com.huawei.mobilePartner.business.telephoneBook.commserver.SaveTelToSimXML;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * 由excel/csv导入数据到指定文件
 */
public class ExcelToXmlUtil {
	  /**
	   * Instance fields below (rowCount, colCount, strPropertiesName, strPropertiesValue,
	   * succeedNum, csvRows, comm) are shared by all import methods and by the worker thread each
	   * import starts, so each import method resets the ones it uses before starting its thread.
	   */
	  private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

	  /**
	   * Supplies the localized text for the progress label and for the summary and "full" dialogs.
	   */
	  private static LanguageBean lb = CustomizeInit.getLanguageBean();

	  String path = "";

	  CustomizeBean cb = CustomizeInit.getCustomizeBean();

	  /**
	   * 将数据写入Excel 中
	   * 
	   * @param list
	   *          List HashMap 数据
	   * @param strPropertiesName
	   *          数据属性名，对应list
	   * @param fos
	   *          输出流
	   * @param strExportPropertiesName
	   *          导出属性名
	   */
	  public static void writeExcelBo(List list, String[] strPropertiesName,
	      FileOutputStream fos, String[] strExportPropertiesName)
	  {
	    // Holds one output line at a time; the data loop replaces it for every row.
	    StringBuffer sb = new StringBuffer();
	    OutputStreamWriter osw = null;
	    BufferedWriter out = null;

	    // 写入UTF-8 BOM，保证每次打开此excel表时，都会以utf-8的编码打开。
	    byte[] head =
	    { (byte) 0xef, (byte) 0xbb, (byte) 0xbf };
	    try
	    {
	      osw = new OutputStreamWriter(fos, "utf-8");
	    }
	    catch (UnsupportedEncodingException e1)
	    {

	      e1.printStackTrace();
	    }
	    out = new BufferedWriter(osw);
	    // Writes raw bytes to the same fos as the text writer, so the byte-order mark can go in
	    // ahead of any text.
	    DataOutputStream dos = new DataOutputStream(fos);
	    // 写入行头
	    for (int i = 0; i < strExportPropertiesName.length; i++){
	      // The last column gets no trailing comma, so {"Name","Mobile"} becomes "Name","Mobile".
	      if (i == strExportPropertiesName.length - 1) {
	        sb.append("\"" + strExportPropertiesName[i] + "\"");
	      } else {
	        sb.append("\"" + strExportPropertiesName[i] + "\"" + ",");
	      }
	    }
	    try{
	      // The mark is flushed straight to fos before the buffered writer emits anything, which
	      // keeps the three bytes at the very start of the file.
	      dos.write(head);
	      dos.flush();
	      out.write(sb.toString());
	      out.newLine();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }

	    HashMap map = null;
	    // 写入每行数据

	    for (int j = 0; j < list.size(); j++)
	    {
	      sb = new StringBuffer();
	      // Each list element must be a HashMap whose keys are strPropertiesName. A missing key
	      // yields null, which string concatenation writes as the quoted text null.
	      map = (HashMap) list.get(j);
	      for (int m = 0; m < strPropertiesName.length; m++)
	      {
	        String value = "";
	        value = (String) map.get(strPropertiesName[m]);
	        if (m == strPropertiesName.length - 1) {
	          sb.append("\"" + value + "\"");
	        }
	        else{
	          sb.append("\"" + value + "\",");
	        }
	      }

	      try
	      {
	        out.write(sb.toString());
	        out.newLine();
	      }
	      catch (IOException e)
	      {
	        e.printStackTrace();
	      }
	    }
	    try
	    {
	      // Closing the buffered writer pushes any rows still held in its buffer out to fos.
	      out.close();
	      dos.close();
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }

	  }

	  /**
	   * 
	   * 功能描述: 将Excel 中的数据写入xml文件
	   * 
	   * @param comm
	   *          XMLTool 对象
	   * @param destNodeName
	   *          xml中父节点
	   * @param fileFullPath
	   *          路径+文件名
	   * @param strPropertiesName3
	   *          数据属性名
	   */
	  public static void importDataToXml(XMLTool comm, String destNodeName,
	      String fileFullPath, String[] strPropertiesName3){

	    ArrayList list1 = new ArrayList();
	    ArrayList list2 = new ArrayList();
	    ArrayList list3 = new ArrayList();

	    // Only paths that contain ".xls" after the first character are read, so ".xlsx" names also
	    // pass this check. Any other path leaves the XML untouched.
	    if (fileFullPath.lastIndexOf(".xls") > 0)
	    {
	      // 读取电子表格文档xls文件
	      // XLS文件是个标准的二维表结构
	      // jxl只能操作标准xls文件
	      try
	      {
	        FileInputStream fis = null;
	        fis = new FileInputStream(fileFullPath);
	        // Only sheet 0 of the workbook is read, and row 0 of that sheet is treated as the
	        // header.
	        Workbook rwb = Workbook.getWorkbook(fis);
	        Sheet sh = rwb.getSheet(0);
	        int rowCount = sh.getRows();
	        int colCount = sh.getColumns();

	        // These are local arrays that shadow the instance fields of the same names; they are
	        // sized to the sheet's column count.
	        String[] strPropertiesName = new String[colCount];
	        String[] strPropertiesValue = new String[colCount];

	        for (int j = 0; j < colCount; j++)
	        {
	          Cell c00 = sh.getCell(j, 0);
	          String strc00 = c00.getContents();
	          strPropertiesName[j] = Tools.checkNull(strc00);
	        }
	        // 对从Excel 中读取的数据一次拼接，存入数组list1中

	        for (int i = 1; i < rowCount; i++)
	        {
	          // Each cell is followed by "&", so the cells Tom and 138 give "Tom&138&". Existing
	          // XML values are built in the same form, which lets rows be compared as whole
	          // strings.
	          String keyValue = "";

	          for (int j = 0; j < colCount; j++)
	          {
	            Cell c00 = sh.getCell(j, i);
	            String strc00 = c00.getContents();
	            strPropertiesValue[j] = Tools.checkNull(strc00);
	            keyValue += strPropertiesValue[j] + "&";

	          }
	          list1.add(keyValue);
	        }

	        // 取出xml文件中 属性数据 strPropertiesName3
	        // 指定的属性值

	        // 取出Xml 中原有的指定属性的值存入list2
	        List list0 = comm.quertyNodePropertiesValueByPath(destNodeName, strPropertiesName3);

	        // Each existing node becomes a key in strPropertiesName3 order. Spreadsheet columns
	        // therefore match only when they appear in that same order.
	        for (int i = 0; i < list0.size(); i++)
	        {
	          String value = "";
	          HashMap map1 = (HashMap) list0.get(i);
	          for (int m = 0; m < strPropertiesName3.length; m++)
	          {
	            value += Tools.checkNull(map1.get(strPropertiesName3[m])) + "&";

	          }
	          list2.add(value);

	        }

	        // When the XML has no matching nodes, every spreadsheet row is created. split("&")
	        // drops trailing empty strings, so "Tom&&" yields {"Tom"}.
	        if (list2 != null && list2.size() == 0)
	        {
	          // xml中无数据
	          if (list1 != null && list1.size() > 0)
	          {
	            String arr[] = null;
	            for (int i = 0; i < list1.size(); i++)
	            {
	              arr = Tools.checkNull(list1.get(i)).split("&");
	              comm.createNodeMultiPropertiesValue(destNodeName, strPropertiesName3, arr);
	            }
	          }

	        }
	        int a = 0;
	        if (list1 != null)
	        {
	          a = list1.size();
	        }
	        // excel中有 但 xml中没有
	        if (list1 != null && list1.size() > 0 && list2 != null && list2.size() > 0)
	        {
	          // Keeps only the spreadsheet keys that equal no existing key. When the XML is empty,
	          // list3 stays empty, so the creation loop below adds nothing and rows are not
	          // created twice.
	          list3 = getdifferData(list1, list2);
	        }

	        for (int n = 0; n < list3.size(); n++)
	        {
	        }
	        String arr[] = null;
	        // Creates one node per new key, with values in the same positional order as
	        // strPropertiesName3.
	        for (int n = 0; n < list3.size(); n++)
	        {
	          arr = Tools.checkNull(list3.get(n)).split("&");
	          comm.createNodeMultiPropertiesValue(destNodeName, strPropertiesName3,
	              arr);

	        }

	        rwb.close();
	        fis.close();
	        // 关闭文件
	      }
	      // end try
	      catch (Exception e)
	      {
	        // Any failure in the block, whether reading, querying or creating, is only logged at
	        // info level, and the method returns normally.
	        log.info(e.getMessage());
	      }
	    }
	  }

	  /**
	   * Group name copied from importCsvDataToXml for its worker thread, which puts it on every
	   * saved contact.
	   */
	  String thisgroup = "";

	  /**
	   * Opened on the local telephone-book file for each importCsvDataToXml call; it is reached by
	   * the worker through this field.
	   */
	  XMLTool comm = null;
	  /**
	   * Taken from CsvUtil.getRowNum and includes the header line, so the dialogs and the progress
	   * panel use rowCount-1 as the data-row total.
	   */
	  int rowCount;
	  int colCount;
	  String[] strPropertiesName;
	  /**
	   * Slot i holds the column index for target field i, chosen by a case-insensitive header
	   * match; when several columns match, the last one wins.
	   */
	  int[] strPropertiesValue;
	  /**
	   * Incremented by the worker thread for each successful save, and read by the caller for its
	   * dialog and return value.
	   */
	  int succeedNum ;
	  Thread thread;
	  /**
	   * 
	   * 功能描述:将csv 中的数据导入到xml文件中
	   * 
	   * @param group
	   *          分组
	   * @param fileFullPath
	   *          路径+文件名
	   * @param strPropertiesName3
	   *          csv 中对应的属性名称
	   * @return int
	   */
	  public int importCsvDataToXml(String group, String fileFullPath, String[] strPropertiesName3){
	    XMLTool.setImportExport(true);
	    new XMLTool();

	    path = XMLTool.getClassPath()+"/config/images/";
	    path = TextUtil.replaceStr1(path, "\\/" , "/");
	    path = TextUtil.replaceStr1(path, "\\" , "/");

	    // Clears any cancel left over from an earlier import, which would otherwise stop this run
	    // on its first row.
	    JProgressBarPanel.stopFlag = false;
	    this.strPropertiesName = null;
	    CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	    commonMethod.geterrimp();
        // A path without ".csv" after the first character skips the whole import and returns the
        // current succeedNum.
        if (fileFullPath.lastIndexOf(".csv") > 0){
	      try{
	        String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
	        XMLTool.setImportExport(true);
		    // The same document object is handed to every saved row through the map, and the
		    // worker saves it once after the loop.
		    comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
	        thisgroup = group;
	        succeedNum = 0;
	        CsvUtil cu = null;
	        // If the file cannot be opened, cu stays null. The following cu.getList() call then
	        // throws, and the outer catch logs it.
	        try{
	          cu = new CsvUtil(fileFullPath);
	        } catch (IOException e1){
	          log.info(e1.getMessage());
	          e1.printStackTrace();
	        }
	        try{
	            csvRows = cu.getList();
	        } catch (IOException e1){
	          log.info(e1.getMessage());
	          e1.printStackTrace();
	        }
	        this.rowCount = cu.getRowNum();
	        String headStr = "";
	        // Row 0 is the header. An empty file leaves headStr as "", so strPropertiesName stays
	        // null and colCount keeps its previous value.
	        if(null != csvRows && csvRows.size()>0){
	          headStr = (String)csvRows.get(0);
	        }
	        if(!"".equals(headStr)){
	          this.strPropertiesName = getAllWord(headStr);
	          this.colCount = this.strPropertiesName.length;
	        }
	        // The six slots are name, mobile, office, home, email and remark, in the order run
	        // reads them, so strPropertiesName3 needs at least six entries. A value of -1 means no
	        // header matched. For example, header "Name,Mobile" with strPropertiesName3[1] equal
	        // to "mobile" sets slot 1 to 1.
	        this.strPropertiesValue = new int[6];
	        for (int i = 0; i < 6; i++){
	          this.strPropertiesValue[i] = -1;

	          for (int j = 0; j < colCount; j++){
	            if (strPropertiesName[j].equalsIgnoreCase(strPropertiesName3[i]))
	            {
	              this.strPropertiesValue[i] = j;
	            }
	          }

	        }
	        // The bar runs from 0 to the number of data rows, which excludes the header.
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, rowCount-1);
	        jProgressBar.jProgressBar.setString("0%");
	        jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_import());
	        Thread importphone = new Thread(new Runnable(){
	          public void run(){
	            boolean f = false;
	            // When imperr is set, no row is saved, but the document is still saved and the
	            // panel is still disposed.
	            if(!AppFrame.getAppFrameInit().phoneBookPanel.imperr){
	            // Starts at 1 to skip the header, and checks the cancel flag before each row.
	            for (int i = 1; i < rowCount; i++)
	            {
	              if (JProgressBarPanel.stopFlag)
	              {
	                break;
	                // 如果按取消按钮则跳出此进程
	              }
	              HashMap map = new HashMap();
	              String name = "";
	              String mobile = "";
	              String office = "";
	              String home = "";
	              String email = "";
	              String remark = "";
	              String valueStr = (String) csvRows.get(i);
	              String[] values = null ;
	              // Blank lines are not split, so values stays null and the row is skipped.
	              if(!"".equals(valueStr)){
	                values = getAllWord(valueStr);
	              }
	              if (values != null)
	              {
	                // A short row such as "Tom" with colCount 3 becomes {"Tom","",""}, so a mapped
	                // column past the row's end reads as "".
	                values = padValues(values, colCount);
	                if (strPropertiesValue[0] != -1)
	                {
	                  name = values[strPropertiesValue[0]];

	                }
	                if (strPropertiesValue[1] != -1)
	                {
	                  mobile = values[strPropertiesValue[1]];
	                }
	                if (strPropertiesValue[2] != -1)
	                {
	                  office = values[strPropertiesValue[2]];
	                }
	                if (strPropertiesValue[3] != -1)
	                {
	                  home = values[strPropertiesValue[3]];
	                }
	                if (strPropertiesValue[4] != -1)
	                {
	                  email = values[strPropertiesValue[4]];

	                }
	                if (strPropertiesValue[5] != -1)
	                {
	                  remark = values[strPropertiesValue[5]];
	                }

	                // A row is saved only when mobile, office and home are each empty or made only
	                // of digits and + * #. For example, a mobile value of "138-0000" fails the
	                // check, and the row is dropped without being counted.
	                if ( (mobile == null || "".equals(mobile) || isCode(mobile)) &&
	                    (office == null || "".equals(office) || isCode(office)) &&
	                    (home == null || "".equals(home) || isCode(home)))
	                {
	                  map.put("name", name);
	                  map.put("group", thisgroup);
	                  map.put("mobileNumber", mobile);
	                  map.put("officeNumber", office);
	                  map.put("homeNumber", home);
	                  map.put("emailAddress", email);
	                  map.put("remark", remark);
	                  map.put("comm", comm);
	                  SmsObjectFactory factory = SmsObjectFactory.getSmsObjectFactory();
	                  // Reset for each row so an earlier success cannot be counted again if this
	                  // save throws.
	                  f = false;
	                  try
	                  {
	                    f =SavePhoneToLocalServer.savePhoneToDoc(map);
	                  }
	                  catch (Exception e)
	                  {
	                    e.printStackTrace();
	                  }

	                  if (f)
	                  {
	                    // The counter text reads "saved/total", and the bar and percentage move
	                    // only on successful saves.
	                    succeedNum++;
	                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" +
	                        (rowCount-1));
	                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(
	                        succeedNum, rowCount-1));
	                  }
	                }
	              }

	            }
	            }
	            // Runs once after the loop ends, whether the loop finished, was cancelled or was
	            // skipped because of imperr.
	            comm.saveFile();
	            jProgressBar.dispose();
	          }
	        });
	        // The worker is started before the progress panel is shown. The summary dialog below
	        // then reports whatever succeedNum holds at that point.
	        importphone.start();
            jProgressBar.setVisible(true);
	        // A positive rowCount reports rowCount-1 rows (the header is not counted), and zero
	        // reports 0. A negative count shows no dialog.
	        if (rowCount > 0)
	        {
	        	Tools.showMessageDialog(AppFrame.frame,
		      		lb.getPrompt_hasimported()+(rowCount-1)+lb.getImported()+succeedNum,
		      		"", new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);
	        }
	        else if (rowCount == 0){

	        	Tools.showMessageDialog(AppFrame.frame,
			      		lb.getPrompt_hasimported()+rowCount+lb.getImported()+succeedNum,
			      		"", new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);

	        }

	        // 执行完毕后释放资源
	      }
	      catch (Exception e){
	        log.info(e.getMessage());
	        e.printStackTrace();
	      } finally {
	    	if(comm!=null){
	    		comm = null;
	    	}
	      }
	    }
	    return succeedNum;
	  }

	  /**
	   * Lines of the CSV file as strings, with index 0 as the header; filled by the caller and
	   * read by the worker thread.
	   */
	  List csvRows = new ArrayList();
	  /**
	   * Supplies the SIM card total that importCsvDataToSimXml checks against
	   * PublicConfig.accessMaxSize.
	   */
	  TeleManageLocal teleManageLocal = new TeleManageLocal();
	  /**
	   * 
	   * 功能描述: 这个方法用于批量导入sim 卡联系人
	   * 
	   * @param fileFullPath
	   *          路径+文件名
	   * @param strPropertiesName3
	   *          属性名称一系数组(导入的是哪些系)
	   * @return int
	   */
	  public int importCsvDataToSimXml(String fileFullPath, String[] strPropertiesName3)
	  {
	    XMLTool.setImportExport(true);
	    new XMLTool();

	    path = XMLTool.getClassPath()+"/config/images/";
	    path = TextUtil.replaceStr1(path, "\\/" , "/");
	    path = TextUtil.replaceStr1(path, "\\" , "/");

	    JProgressBarPanel.stopFlag = false;
	    this.strPropertiesName = null;
	    // Starts a fresh selection buffer before any SIM row is saved.
	    PublicConfig.simSelectIdList = new StringBuffer();
	    CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	    commonMethod.geterrimp();
        if (fileFullPath.lastIndexOf(".csv") > 0){
	        CsvUtil cu = null;
	        try{
	          cu = new CsvUtil(fileFullPath);
	        } catch (IOException e1){
	          log.info(e1.getMessage());
	          e1.printStackTrace();
	          // Unlike importCsvDataToXml, a file that cannot be opened ends the call here and
	          // returns 0.
	          return 0;
	        }
	        try{
	          csvRows = cu.getList();
	        } catch (IOException e1){
	          log.info(e1.getMessage());
	          e1.printStackTrace();
	        }
	        String headStr = "";
	        if(null != csvRows && csvRows.size()>0){
	          headStr = (String)csvRows.get(0);
	        }
	        if(!"".equals(headStr)){
	          this.strPropertiesName = getAllWord(headStr);
	          this.colCount = this.strPropertiesName.length;
	        }
	        this.rowCount = cu.getRowNum();
	        // The number of comma-separated entries in this string sets the slot count, so
	        // strPropertiesName3 needs at least that many entries. Three entries add an office
	        // slot.
	        String tempSM = CommonMethodByTelBook.getPhonebookMemoryBySM();
	        String tempSMSplit[] = tempSM.split(",");
	        this.strPropertiesValue = null;
	        this.strPropertiesValue = new int[tempSMSplit.length];

	        for (int i = 0; i < tempSMSplit.length; i++){
	          this.strPropertiesValue[i] = 10;

	          for (int j = 0; j < colCount; j++){
	            if (strPropertiesName[j].equalsIgnoreCase(strPropertiesName3[i]))
	            {
	              this.strPropertiesValue[i] = j;
	            }
	          }
	        }
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, rowCount-1);
	        jProgressBar.jProgressBar.setString("0%");
	        jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_import());
	        // Kept in a field so that run can stop its own thread.
	        thread = new Thread(new Runnable()
	        {
	          public void run(){
	            // Reset inside the worker, so the caller's count starts from whatever value this
	            // assignment has reached.
	            succeedNum = 0;
	            if(!AppFrame.getAppFrameInit().phoneBookPanel.imperr){
	            // Reads every line after the header up to csvRows.size(), rather than using
	            // rowCount.
	            for (int i = 1; i < csvRows.size(); i++){
	              if (JProgressBarPanel.stopFlag){
	                break;
	                // 如果按取消按钮则跳出此进程
	              }
	              boolean f = false;
	              HashMap map = new HashMap();
	              String valueStr = (String) csvRows.get(i);
	              String[] values ;
	              values = getAllWord(valueStr);
	              // getAllWord("") returns {""}, because lastIndexOf(",") and length()-1 are both
	              // -1. The explicit empty-string test is therefore what skips blank lines.
	              if (values == null || "".equals(valueStr)){
	                continue;
	              }
	              values = padValues(values, colCount);
	              // Name is copied only from column 0 or 1, mobile only from column 1 or 2, and
	              // office only from column 1 or 2. For example, a mobile column at index 3 is
	              // stored as "".
	              if (1 == strPropertiesValue[0] || strPropertiesValue[0] == 0){
	                map.put("name", values[strPropertiesValue[0]]);
	              } else{
	                map.put("name", "");
	              }
	              if (1 == strPropertiesValue[1] || 2 == strPropertiesValue[1]){
	                map.put("mobileNumber", values[strPropertiesValue[1]]);
	              } else{
	                map.put("mobileNumber", "");
	              }
	              if (tempSMSplit.length == 3){
	                if (1 == strPropertiesValue[2] || 2 == strPropertiesValue[2]){
	                  map.put("officeNumber", values[strPropertiesValue[2]]);
	                } else{
	                  map.put("officeNumber", "");
	                }
	              }

	              String mobile="";
	              // Mobile is checked only when its slot is column 1. In any other case mobile
	              // stays "" and passes the check below.
	              if (1 == strPropertiesValue[1]){
	                mobile = values[strPropertiesValue[1]];
	              }
	              // A row is saved only if mobile is empty or a valid code. With three memory
	              // entries, an office value in column 1 must also pass, or else the row is
	              // skipped without being counted.
	              if (mobile == null || "".equals(mobile) || isCode(mobile)){
	                if (tempSMSplit.length == 3){
	                  String office = "";
	                  if (1 == strPropertiesValue[2]){
	                    office = values[strPropertiesValue[2]];
	                  }
	                  // 办公号码不合法时跳过此行
	                  if (office != null && !"".equals(office) && !isCode(office)){
	                    continue;
	                  }
	                }
	                SmsObjectFactory factory = SmsObjectFactory.getSmsObjectFactory();
	                try{
	                  // The 300 ms pause follows only a save that did not throw; if the save
	                  // throws, the sleep is skipped.
	                  f = SaveTelToSimXML.savePhone(map);
                      Thread.sleep(300);
	                } catch (Exception e) {
	                  log.info(e.getMessage());
	                  e.printStackTrace();
	                }
	                if (f)
	                {
	                  succeedNum++;
	                  JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) +
	                      "/" + (rowCount-1));
	                  JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                  JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,
	                      rowCount-1));

	                }

	                // After each saved attempt, the SIM total is compared with the parsed
	                // accessMaxSize. Reaching it closes the panel and stops the thread.
	                if(teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize) ){
	              	  jProgressBar.dispose();

	                  	thread.stop();
	                  }
	              }
	            }
	            }
	              // When the loop finishes or is cancelled, the panel is closed and the worker
	              // thread is stopped.
	              jProgressBar.dispose();
		    	  thread.stop();
	          }
	        });
	        thread.start();
	        jProgressBar.setVisible(true) ;
	        // After the panel returns, a full SIM card gets the "device full" prompt with the
	        // current count, and the summary dialog is not shown.
	        if(teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize) ){
          	  PinPrompt.showConfirmDialog(null, lb.getProgrss_Device_is_full()+lb.getImported()+succeedNum,
		      		"", 2);
          	  return succeedNum ;
	         }
	        if (rowCount > 0){
	          Tools.showMessageDialog(AppFrame.frame,
			      		lb.getPrompt_hasimported()+(rowCount-1)+lb.getImported()+succeedNum,
			      		"", new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);
	        } else if (rowCount == 0){
	        	Tools.showMessageDialog(AppFrame.frame,
			      		lb.getPrompt_hasimported()+rowCount+lb.getImported()+succeedNum,
			      		"", new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);
	        }
	    }
	    return succeedNum;
	  }

	  /**
	   * 将csv 中的数据导入到手机中
	   * @param fileFullPath
	   *          路径+文件名
	   * @param strPropertiesName3
	   *          对应的列信息
	   * @return 导入成功的条数
	   */
	  public int importCsvDataToDeviceXml(String fileFullPath, String[] strPropertiesName3)
	  {
	    XMLTool.setImportExport(true);
	    new XMLTool();

	    path = XMLTool.getClassPath()+"/config/images/";
	    path = TextUtil.replaceStr1(path, "\\/" , "/");
	    path = TextUtil.replaceStr1(path, "\\" , "/");

	    // Reset here, before the worker starts, so the caller's dialog reads a count that begins
	    // at 0.
	    this.succeedNum = 0;
	    this.strPropertiesName = null;
	    CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	    commonMethod.geterrimp();
	    JProgressBarPanel.stopFlag = false;
	    if (fileFullPath.lastIndexOf(".csv") > 0){
	        CsvUtil cu = null;
	        try{
	          cu = new CsvUtil(fileFullPath);
	        } catch (IOException e1){
	          log.info(e1.getMessage());
	          e1.printStackTrace();
	          return 0;
	        }
	        try{
	          csvRows = cu.getList();
	        } catch (IOException e1){
	          log.info(e1.getMessage());
	          e1.printStackTrace();
	        }
	        this.rowCount = cu.getRowNum();
	        String headStr = "";
	        if(null != csvRows && csvRows.size()>0){
	          headStr = (String)csvRows.get(0);
	        }
	        if(!"".equals(headStr)){
	          this.strPropertiesName = getAllWord(headStr);
	          // Here the column count comes from CsvUtil.getColNum rather than from the length of
	          // the split header.
	          this.colCount = cu.getColNum();
	        }
	        // Slots start at -1, so a header with no match leaves the field empty. Only slots 0 (name)
	        // and 1 (mobile) are read, but strPropertiesName3 needs at least three entries.
	        this.strPropertiesValue = new int[3];
	        for (int i = 0; i < 3; i++){
	          this.strPropertiesValue[i] = -1;
	          for (int j = 0; j < colCount; j++){
	            if (strPropertiesName[j].equalsIgnoreCase(strPropertiesName3[i]))
	            {
	              this.strPropertiesValue[i] = j;
	            }
	          }

	        }
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, rowCount-1);
	        jProgressBar.jProgressBar.setString("0%");
	        jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_import());
	        Thread importphone = new Thread(new Runnable(){
	          public void run(){
	            if(!AppFrame.getAppFrameInit().phoneBookPanel.imperr){
	            for (int i = 1; i < csvRows.size(); i++){
	              if (JProgressBarPanel.stopFlag){
	                break;
	                // 如果按取消按钮则跳出此进程
	              }
	              boolean f = false;
	              HashMap map = new HashMap();
	              String valueStr = (String) csvRows.get(i);
	              String[] values ;
	              values = getAllWord(valueStr);
	              if (values == null || "".equals(valueStr)){
	                continue;
	              }
	              values = padValues(values, colCount);
	              // Only the name and mobile slots are used; a slot without a match gives "".
	              map.put("name", strPropertiesValue[0] >= 0 ? values[strPropertiesValue[0]] : "");
	              map.put("mobileNumber", strPropertiesValue[1] >= 0 ? values[strPropertiesValue[1]] : "");
	              SmsObjectFactory factory = SmsObjectFactory.getSmsObjectFactory();
	              try{
	                f = SaveTelToDeviceXML.savePhone(map);
	              } catch (Exception e) {
	                log.info(e.getMessage());
	                e.printStackTrace();
	              }
	              if (f){
	                succeedNum++;
	                JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" +
	                    (rowCount-1));
	                JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,
	                    rowCount-1));

	              }
	    	      // After each row, reaching deviceaccessMaxSize sets the shared cancel flag. The
	    	      // loop then breaks before the next row, and the panel is disposed normally.
	    	      TeleManageLocal teleManageLocal = new TeleManageLocal();
	              if(teleManageLocal.getDeviceTotal()>= Integer.parseInt(PublicConfig.deviceaccessMaxSize)){
		            	JProgressBarPanel.stopFlag = true;
		            }
	            }
	            }
	            jProgressBar.dispose();
	          }
	        });
	        importphone.start();
	        jProgressBar.setVisible(true) ;
	        // The caller checks the configured device access size instead of the total the worker
	        // read. When it is at the maximum, the "device full" prompt replaces the summary
	        // dialog.
	        if(Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize)){
	        	PinPrompt.showConfirmDialog(null, lb.getProgrss_Device_is_full()+lb.getImported()+succeedNum,
			      		"", 2);
	        	return succeedNum ;
		    }
	        if (rowCount > 0){

	        	Tools.showMessageDialog(AppFrame.frame,
			      		lb.getPrompt_hasimported()+(rowCount-1)+lb.getImported()+succeedNum,
			      		"", new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);

	        } else if (rowCount == 0){
	        	Tools.showMessageDialog(AppFrame.frame,
			      		lb.getPrompt_hasimported()+rowCount+lb.getImported()+succeedNum,
			      		"", new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);

	        }
	    }
	    return succeedNum;
	  }

	  /**
	   * Returns the arr1 entries that equal no arr2 entry, in arr1 order, with duplicates kept.
	   * For example, {"a&","b&","b&"} against {"a&"} gives {"b&","b&"}. A non-String element
	   * throws, is logged, and the entries collected so far are returned.
	   */
	  public static ArrayList getdifferData(ArrayList arr1, ArrayList arr2)
	  {
	    String value1 = "";
	    String value2 = "";
	    boolean flag;
	    ArrayList arr = new ArrayList();
	    try {
          for (int i = 0; i < arr1.size(); i++) {
            value1 = (String) arr1.get(i);
            flag = true;

            for (int j = 0; j < arr2.size(); j++) {
              value2 = (String) arr2.get(j);
              if (value1.equals(value2)) {
                flag = false;
                break;

              }
            }

            if (flag) {
              arr.add(value1);

            }
          }

            return arr;
        } catch (Exception ex) {
            log.info(ex.getMessage());
          ex.printStackTrace();
        }
        return arr;
	  }

	  /**
	   * 对从csv文件中读出来的每一行数据进行处理，得出数据的总列数，并将每列数据写入数组str1[i]中 结尾去掉了最后一个","
	   * 
	   * @param orginStr
	   *          从csv文件中读出的数据
	   * @return String[]
	   */
	  public String[] getAllWord(String orginStr)
	  {
	    // Splits one CSV line into fields. A quoted field runs to the next quote-comma pair, so
	    // commas inside quotes stay in the field, and a plain field runs to the next comma. Any
	    // exception, including null input, is logged and yields null, which callers test for.
	    String[] resultStr = null;
	    boolean flag = false;
	    try{
	      // A trailing comma gets "888" appended so the loop sees a final field, which is then
	      // output as "". For example, "a,b," gives {"a","b",""}.
	      if (orginStr.lastIndexOf(",") == orginStr.length() - 1) {
	        orginStr += "888";
	        flag = true;
	      }
	      String[] strArr = null;
	      // Each field takes at least one character or comma, so the line length bounds the
	      // number of fields.
	      String[] str1 = new String[orginStr.length() + 1];
	      int i = 0;

	      // 从csv文件中获取数据orginStr

	      if (orginStr.startsWith("\n")) {
	        // Only one leading newline is removed.
	        orginStr = orginStr.substring(1);
	      }
	      while (orginStr.length() > 0) {

	        if (orginStr.startsWith("\"")) {
	          // The search starts at index 1 so the opening quote is not taken as a closing one.
	          // For example, "\"Tom, Jr\",138" gives {"Tom, Jr","138"}.
	          int ind = orginStr.indexOf("\",", 1);
	          if (ind > -1) {
	            str1[i] = orginStr.substring(1, ind);

	            log.info("str1[" + i + "]=====================" + str1[i]);
	            i++;
	            orginStr = orginStr.substring(ind + 2);
	            log.info("orginStr=====================" + orginStr);
	          }
	          else{
	            // A last quoted field loses its first and last characters, so it is expected to
	            // end with the closing quote.
	            str1[i] = orginStr.substring(1, orginStr.length() - 1);
	            log.info("str1[" + i + "]=====================" + str1[i]);
	            orginStr = "";
	            i++;
	          }
	        }
	        else{
	          int ind = orginStr.indexOf(",");
	          if (ind > -1) {
	            str1[i] = orginStr.substring(0, ind);
	            log.info("str1[" + i + "]=====================" + str1[i]);
	            i++;
	            orginStr = orginStr.substring(ind + 1);
	            log.info("orginStr=====================" + orginStr);

	          }
	          else{
	            str1[i] = orginStr;
	            log.info("str1[" + i + "]=====================" + str1[i]);
	            orginStr = "";
	            i++;

	          }
	        }
	      }
	      // The result holds exactly the i fields found; the oversized scratch array is not
	      // returned.
	      resultStr = new String[i];
	      for (int j = 0; j < i; j++){
	        if (j == i - 1 && flag)
	        {
	          resultStr[j] = "";
	        }
	        else{
	          resultStr[j] = str1[j];
	        }
	      }
	    }
	    catch (Exception ex){
	      log.info(ex.getMessage());
	      ex.printStackTrace();
	    }
	    return resultStr;
	  }
	  /**
	   * 是否为号码
	   * 
	   * @param source
	   *          需判断的字符串
	   * @return boolean
	   */
	  public boolean isCode(String source)
	  {
	    // The pattern allows zero characters, so "" counts as a code. "+86 138" fails the pattern
	    // because of its space.
	    boolean ret = true;

	    // 只允许 + * # 和数字
	    if (!source.matches("^[+*#\\d]*$"))
	    {
	      ret = false;
	    }
	    return ret;
	  }

	  private static String[] padValues(String[] values, int size)
	  {
	    // The result is never shorter than values, so longer rows keep their extra fields while
	    // short rows are padded with "" up to size.
	    String[] result = new String[Math.max(size, values.length)];
	    Arrays.fill(result, "");
	    System.arraycopy(values, 0, result, 0, values.length);
	    return result;
	  }

}
