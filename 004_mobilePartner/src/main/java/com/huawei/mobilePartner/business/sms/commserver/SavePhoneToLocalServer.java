/*
 * Adds a contact held in a HashMap as a new local record in the phone book XML, and checks whether
 * a number is already stored there. savePhone opens userdata/telbook/LocalTelBook.xml itself,
 * while savePhoneToDoc works on an XMLTool the caller puts in the map under "comm". Both raise the
 * root seqid and total count, raise the group count when the contact has a group, and write a
 * root/local node. After that they append the contact to the shared
 * PhoneBookPanel.localGroupContact cache. TelIsExist builds an XPath that ORs the non-empty
 * mobile, office and home numbers and asks the XMLTool whether a match exists.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.tree.TreePath;

public class SavePhoneToLocalServer 
{
    /**
     *@param tel 
     *@return boolean
     *@throws Exception
     */    
    public static boolean savePhone(HashMap tel) throws Exception 
    {
        // Writes one contact to the local phone book file and returns the result of the node
        // creation. The map must hold a non-null "group" value, since equalsIgnoreCase is called
        // on it. For a grouped contact the same map is changed and kept in the shared cache, so
        // callers should not reuse it. Any exception is printed and rethrown, so false comes only
        // from a failed node creation.
        boolean returnflag = true;
        try {
            TeleManageLocal teleManage = new TeleManageLocal();
            String xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
            //属性名称
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName; 
            String name = (String)tel.get("name");
            String mobileNumber = (String)tel.get("mobileNumber");
            String officeNumber = (String)tel.get("officeNumber");
            String homeNumber = (String)tel.get("homeNumber");
            String emailAddress = (String)tel.get("emailAddress");
            String remark = (String)tel.get("remark");
            String group = (String)tel.get("group");
            
            //读取当前序号和总数
            String strid = comm.getNodePropertiesValue("root", "seqid");
            String strtotalcount = comm.getNodePropertiesValue("root/total", "count");
            
            String destId = teleManage.getId(new TreePath("")); //空节点
            String groupNodeName = "root/group[@id=\"" + destId + "\"";
            String strGroupCountPropertiesName = "count";
            String groupCount = comm.getNodePropertiesValue(groupNodeName, strGroupCountPropertiesName);
    
            // seqid holds the last id handed out, so the new contact gets it plus one, and a
            // missing or empty value starts at 0. Example: seqid "41" gives id 42, and total count
            // "9" becomes 10. Non-numeric text makes parseInt throw.
            int id = 0;
            if(!Tools.isEmpty(strid)) {
                id = Integer.parseInt(strid)+1;
            }
            int count = 0;
            if(!Tools.isEmpty(strtotalcount)) {
                count = Integer.parseInt(strtotalcount)+1;
            }
            
            LanguageBean lb = CustomizeInit.getLanguageBean();
            // A group equal, ignoring case, to the language bean's getOperation_3_Local label is
            // the ungrouped choice and is stored as an empty group.
            if(group.equalsIgnoreCase(lb.getOperation_3_Local())) {
            	group = "";//未分组
            }
        
            // The group counter is raised only when the group node has a count and the contact is
            // in a group; ungrouped contacts leave it unchanged.
            if(!"".equals(groupCount) && !"".equals(group)) {//不为空并且有分组
                int igroupCount = Integer.parseInt(groupCount)+1;
                comm.updateNodePropertiesValue(groupNodeName, strGroupCountPropertiesName, String.valueOf(igroupCount));
            }
            // The counters are written before the record is created, so a false return from the
            // create call still leaves seqid and count advanced.
            comm.updateNodePropertiesValue("root", "seqid", String.valueOf(id));
            comm.updateNodePropertiesValue("root/total", "count", String.valueOf(count));
            
            String strNodeName = "";
            // Only a non-empty group is turned into its stored form by setXmlGroup; an ungrouped
            // contact keeps an empty group attribute.
            String groupdest = Tools.checkNull(group);//去除group中的null
            if(!Tools.isEmpty(groupdest)) {
                groupdest = teleManage.setXmlGroup(group);
            }
            
            // Values follow the order of the attribute names they are written with, starting with
            // the new id and the stored group.
            String[] strPropertiesValue = new String[]
                                                     { String.valueOf(id), groupdest, name, mobileNumber, 
                                                             officeNumber, homeNumber, emailAddress, remark };
            strNodeName = "root/local";
            returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, 
                strPropertiesValue);
    
            if(returnflag == true) {
                // Since the local label was already turned into an empty group, this amounts to a
                // non-empty group check. The map is changed in place: "id" is added and "group" is
                // replaced by the stored form. The map is then appended to the cache list kept
                // under the group name as given. A group with no list in localGroupContact makes
                // arr null, so add throws after the record is already saved.
                if(!group.equalsIgnoreCase(lb.getOperation_3_Local()) && !"".equals(group)) {
                    tel.remove("group");
                	ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(group);
                    tel.put("id", String.valueOf(id));
                    tel.put("group", groupdest);
                    arr.add(tel);
                    PhoneBookPanel.localGroupContact.put(group, arr);
                }
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        return returnflag;
    }
    
    /**
     *@param tel
     *@return boolean
     *@throws Exception
     */ 
    public static boolean savePhoneToDoc(HashMap tel) throws Exception 
    {
       boolean returnflag = true;
       try {
           TeleManageLocal teleManage = new TeleManageLocal();
           XMLTool comm = (XMLTool)tel.get("comm");

           //属性名称
           String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName; 
           String name = (String)tel.get("name");
           String mobileNumber = (String)tel.get("mobileNumber");
           String officeNumber = (String)tel.get("officeNumber");
           String homeNumber = (String)tel.get("homeNumber");
           String emailAddress = (String)tel.get("emailAddress");
           String remark = (String)tel.get("remark");
           String group = (String)tel.get("group");

           // Text fields that are null, or the text "null" in any case, become empty strings both
           // in the locals and in the map. group is not cleaned this way and must be non-null.
           if (name == null ||("null").equalsIgnoreCase(name)){
        	   name = "";
        	   tel.put("name", "");
           }
           if (mobileNumber == null ||("null").equalsIgnoreCase(mobileNumber)){
        	   mobileNumber = "";
        	   tel.put("mobileNumber", "");
           }
           if (officeNumber == null ||("null").equalsIgnoreCase(officeNumber)){
        	   officeNumber = "";
        	   tel.put("officeNumber", "");
           }
           if (homeNumber == null ||("null").equalsIgnoreCase(homeNumber)){
        	   homeNumber = "";
        	   tel.put("homeNumber", "");
           }
           if (emailAddress == null ||("null").equalsIgnoreCase(emailAddress)){
        	   emailAddress = "";
        	   tel.put("emailAddress", "");
           }
           if (remark == null ||("null").equalsIgnoreCase(remark)){
        	   remark = "";
        	   tel.put("remark", "");
           }
           
           //读取当前序号和总数
           String strid = comm.getNodePropertiesValue("root", "seqid");
           String strtotalcount = comm.getNodePropertiesValue("root/total", "count");
           
           String destId = teleManage.getId(new TreePath("")); //空节点
           String groupNodeName = "root/group[@id=\"" + destId + "\"";
           String strGroupCountPropertiesName = "count";
           String groupCount = comm.getNodePropertiesValue(groupNodeName, strGroupCountPropertiesName);

           int id = 0;
           if(!Tools.isEmpty(strid)) {
               id = Integer.parseInt(strid)+1;
           }
           int count = 0;
           if(!Tools.isEmpty(strtotalcount)) {
               count = Integer.parseInt(strtotalcount)+1;
           }
           LanguageBean lb = CustomizeInit.getLanguageBean();
           if(group.equalsIgnoreCase(lb.getOperation_3_Local())) {
        	   group = "";//未分组
           }
       
           if(!"".equals(groupCount) && !"".equals(group)) {//不为空并且有分组
               int igroupCount = Integer.parseInt(groupCount)+1;
               comm.updateNodePropertiesValueToDoc(groupNodeName, strGroupCountPropertiesName, String.valueOf(igroupCount));
           }
           comm.updateNodePropertiesValueToDoc("root", "seqid", String.valueOf(id));
           comm.updateNodePropertiesValueToDoc("root/total", "count", String.valueOf(count));
           
           String strNodeName = "";
           String groupdest = Tools.checkNull(group);//去除group中的null
           if(!Tools.isEmpty(groupdest)) {
               groupdest = teleManage.setXmlGroup(group);
           }
           
           String[] strPropertiesValue = new String[]
                                                    { String.valueOf(id), groupdest, name, mobileNumber, 
                                                            officeNumber, homeNumber, emailAddress, remark };
           strNodeName = "root/local";
           returnflag = comm.createNodePropertiesValueToDoc(strNodeName, strPropertiesName, 
                   strPropertiesValue);
   
           if(returnflag == true) {
               if(!group.equalsIgnoreCase(lb.getOperation_3_Local()) && !"".equals(group)) {
                   tel.remove("group");
               	ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(group);
                   tel.put("id", String.valueOf(id));
                   tel.put("group", groupdest);
                   // The map added to the cache still holds its "comm" entry alongside the contact
                   // fields.
                   arr.add(tel);
                   PhoneBookPanel.localGroupContact.put(group, arr);
               }
           }
       } catch (Exception ex) {
           returnflag = false;
           ex.printStackTrace();
           throw ex;
       }
       return returnflag;
    }
    
    /**
     * Returns true when a local record has any of the given mobile, office or home numbers, as
     * judged by lastNoteIsExistByXPath. Any exception is printed and reported as false.
     */
    public static boolean TelIsExist(HashMap tel) 
    {
        boolean returnflag = false;
        try {
            String xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool comm = new XMLTool(xmlpath,"root");
            XMLTool.setImportExport(false);
            String mobileNumber = (String)tel.get("mobileNumber");
            String officeNumber = (String)tel.get("officeNumber");
            String homeNumber = (String)tel.get("homeNumber");
            String xpath=null;
            // Each non-empty number adds an equality test on its attribute, joined with or.
            // Example: mobile 123 and home 456 with an empty office number give a local-node
            // predicate matching mobileNumber 123 or homeNumber 456. If all three are empty, xpath
            // stays null and is passed on as null.
            if(!Tools.isEmpty( mobileNumber )){
                xpath = "root/local[@mobileNumber=\"" + mobileNumber + "\" ";
            }
            
            if(!Tools.isEmpty( officeNumber )){
                xpath = (xpath == null ? "root/local[" : xpath + "  or  ") + "@officeNumber=\"" + officeNumber + "\"";
            }
            
            if(!Tools.isEmpty( homeNumber )){
                xpath = (xpath == null ? "root/local[" : xpath + "  or  ") + "@homeNumber=\"" + homeNumber + "\"";
            }
    
            returnflag = comm.lastNoteIsExistByXPath( xpath);
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
        }
        return returnflag;
    }
}
