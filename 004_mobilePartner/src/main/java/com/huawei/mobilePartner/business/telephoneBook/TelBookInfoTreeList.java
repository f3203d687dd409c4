/*
 * Builds nested lists that describe a contact tree for display: one root holds the phone's locally
 * stored contacts, read from an XML file, and another holds SIM contacts taken from the shared
 * NetworkThread.telHomeList. Each root list starts with its label string. After the label come
 * either contact entries (a list of the name, then any non-empty, label-prefixed numbers) or group
 * entries (a list of the group name, then contact entries). getTelBookInfo reads contacts and
 * group names from the XML through XMLTool and hands both to getLocalGroupList; getSimList
 * converts the network list and hands it to the SIM builder. Number labels come from the
 * LanguageBean fetched when an instance is created.
 */
package com.huawei.mobilePartner.business.telephoneBook;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelBookInfoTreeList {

    /**
     * Shared by all instances; every constructor call rewrites it in place, so the normalisation
     * in the constructor runs again on an already normalised value.
     */
    private static String    configXmlPath       = XMLTool.getClassPath( ) + "/";

    public static final String TEL_BOOK_INFO_PATH         = "userdata/telbook/LocalTelBook.xml";

    public static final String TEL_BOOK_INFO_NODE_PATH    = "root/local";

    public static final String TEL_BOOK_INFO_NODE_GROUP_PATH = "root/group";

    public LogConfig           log                 = null;
	
	/**
	 * Supplies the localized labels that prefix each phone number in the built entries.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();

    public TelBookInfoTreeList() {

        log = Log.getLog(TelBookInfoTreeList.class);
        // Passes the path through TextUtil.replaceStr1 twice, searching first for backslash-slash
        // and then for a lone backslash, with a forward slash as the replacement, before it is
        // joined to TEL_BOOK_INFO_PATH.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    public List getTelBookInfo() {

        List telBookList = null;

        XMLTool comm = null;
        try {
            // Switches on XMLTool's import/export setting through its static setter before the
            // file is opened.
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + configXmlPath + TEL_BOOK_INFO_PATH);
            comm = new XMLTool(configXmlPath + TEL_BOOK_INFO_PATH);
        } catch (Exception ex) {
            log.error("read LocalTelBook.xml fail : [" + ex.toString() + "]");
            // With empty contact and group lists, getLocalGroupList returns just ["Local"], so
            // callers still get a root node when the file cannot be opened.
            return getLocalGroupList("Local", new ArrayList(), new ArrayList());
        }

        // Contacts and group names are both read from the same open XMLTool; whether the group
        // list is empty decides which layout getLocalGroupList builds.
        telBookList = getTelBookGroupInfo(comm);
        List telGroupNameList = getGroupNameList(comm);
        List localGroupList = getLocalGroupList("Local", telBookList, telGroupNameList);
        
        return localGroupList;
    }
    
    public List getSimList(){
    	 List telBookList = null;

         telBookList = getSimTelBookInfo();
         List SimList =getSimList("SIM/USIM", telBookList);
         
         return SimList;
    }
    
    /**
     * Result is [nodeName, entry, entry, ...] in input order, where each entry is [name], or
     * [name, mobile] when the mobile value is non-blank. SIM entries never get office or home
     * numbers because getSimTelBookInfo fills only name and mobile.
     */
    private List getSimList(String nodeName,List telBookList){
    	List simList = new ArrayList();
    	simList.add(nodeName);
    	TelBookEvent telBook = null;
    	List simNodeList = null;
    	for(int i=0;i<telBookList.size();i++){
    		telBook = (TelBookEvent)telBookList.get(i);
    		simNodeList = new ArrayList();
    		simNodeList.add(telBook.getName());	    		    		    	    		    	
    		if (!"".equals(telBook.getMobileNumber().toString().trim())) {
                simNodeList.add(telBook.getMobileNumber());
            }	    		    		    
            simList.add(simNodeList);
    	}
    	

    	
    	return simList;
    }

    /**
     * Element 0 of the result is nodeName. With no groups, every contact becomes a flat entry of
     * its name plus each non-blank mobile, office and home number, in that order. With groups, one
     * list [groupName, entries...] is added per group in group order, and a contact appears under
     * every group whose name matches one of its group blocks. Afterwards, every contact not
     * matched by any group is added directly to the root. Example: groups [A, B], contact 0 in A,
     * contact 1 in none gives [nodeName, [A, c0], [B], c1].
     */
    private List getLocalGroupList(String nodeName, List telBookList, List telGroupNameList) {

        List localList = new ArrayList();
        localList.add(nodeName);
        TelBookEvent telBookEvent = null;
        List addGroupAfterList = null;
        List addGroupList = null;
        System.out.println("telGroupNameList.size():"+telGroupNameList.size());
        if (telGroupNameList.size() == 0) {

            boolean groupFlag = false;
            List addNameList = new ArrayList();
            for (int i = 0; i < telBookList.size(); i++) {
                telBookEvent = (TelBookEvent) telBookList.get(i);              
                addNameList = new ArrayList();
                addNameList.add(telBookEvent.getName());
                
                if (!"".equals(telBookEvent.getMobileNumber().toString().trim())) {
                    addNameList.add(telBookEvent.getMobileNumber());
                }
                
                if (!"".equals(telBookEvent.getOfficeNumber().toString().trim())) {
                    addNameList.add(telBookEvent.getOfficeNumber());
                }
                if (!"".equals(telBookEvent.getHomeNumber().toString().trim())) {
                	addNameList.add(telBookEvent.getHomeNumber());
                }
                
                localList.add(addNameList);
            }
        } else {
            // Collects the telBookList indices of contacts already placed under a group, so the
            // final pass can find the leftovers; an index may be recorded more than once.
            addGroupAfterList = new ArrayList();
            for (int i = 0; i < telGroupNameList.size(); i++) {
                boolean groupFlag = false;
                addGroupList = new ArrayList();
                addGroupList.add(telGroupNameList.get(i));
                List addNameList = null;
                for (int j = 0; j < telBookList.size(); j++) {
                    telBookEvent = (TelBookEvent) telBookList.get(j);
                    addNameList = new ArrayList();
                    addNameList.add(telBookEvent.getName());
                    
                    if (!"".equals(telBookEvent.getMobileNumber().toString().trim())) {
                        addNameList.add(telBookEvent.getMobileNumber());
                    }
                 
                    if (!"".equals(telBookEvent.getOfficeNumber().toString().trim())) {
                        addNameList.add(telBookEvent.getOfficeNumber());
                    }
                    if (!"".equals(telBookEvent.getHomeNumber().toString().trim())) {
                    	addNameList.add(telBookEvent.getHomeNumber());
                    }
                    
                    // the group field holds the contact's group names concatenated in blocks of groupLen
                    String tempGroup = telBookEvent.getGroup();
                    int tempL = tempGroup.length();
                    // The block count is the field length divided by groupLen, rounded down, then
                    // raised to 1 for a non-empty field shorter than one block. With a block
                    // length of 4, a 10-character field gives 2 blocks, characters 0-3 and 4-9,
                    // since the last block takes the rest. An empty field gives 0 blocks and so
                    // matches no group.
                    int tempR = tempL / PublicConfig.groupLen;
                    if (tempR == 0 && tempL > 0) {
						tempR = tempR+1;
					}
                    String tempGroupName = "";
                    List listGroup = new ArrayList();
                   // When tempR is 1, only the k==0 branch runs, so the single block is the first
                   // groupLen characters, or the whole field when it is shorter.
                   for (int k = 0; k < tempR; k++) {
	                  if(k==0){
		                   tempGroupName = tempGroup.substring(0, Math.min(tempL, PublicConfig.groupLen * (k + 1)));
		                   listGroup.add(tempGroupName);
	                  } else if (k + 1 == tempR) {
	                      // The final block runs to the end of the field, so characters beyond a
	                      // whole multiple of groupLen stay attached to it instead of being
	                      // dropped.
	                      tempGroupName = tempGroup.substring(PublicConfig.groupLen * k);
	                      listGroup.add(tempGroupName);
	                  } else {
	                      tempGroupName = tempGroup.subSequence(PublicConfig.groupLen * k, PublicConfig.groupLen * (k + 1)).toString();
	                      listGroup.add(tempGroupName);
	                  }
                  }
                   for (int m = 0; m < listGroup.size(); m++) {
                	   // Matching is an exact string comparison, so a block matches only if it is
                	   // character for character the stored group name.
                	   if ((telGroupNameList.get(i).toString()).equals(listGroup.get(m))) {
                		  
                	       addGroupList.add(addNameList);
                	       // Recording j marks this contact as grouped, so the final pass over
                	       // telBookList skips it.
                	       addGroupAfterList.add(Integer.valueOf(j));
                           groupFlag = true;
                       }else if("".equals(telBookEvent.getGroup())&& i == 0){  
                        	
                    	   localList.add(addNameList);
                           addGroupAfterList.add(Integer.valueOf(j));                    	                            
                       }
                   }
                  
                }               
                localList.add(addGroupList);
            } 
            // contacts not placed in any group are added directly under the root node
            for(int m=0;m < telBookList.size();m++){
            	boolean flag = false;
            	
            	  // Searches the recorded indices one by one; any hit means the contact was
            	  // already placed under a group.
            	  for(int n=0;n<addGroupAfterList.size();n++){
            		  
            		 int addIndex = Integer.parseInt(addGroupAfterList.get(n).toString());
                                          		
            		 if(m==addIndex){
            			 flag = true;
            			 break;
            		 }
            		 
            	  }
                  
          	  if(!flag){
          		  telBookEvent = (TelBookEvent) telBookList.get(m);
                  List addNameList = new ArrayList();
                  addNameList.add(telBookEvent.getName());
                   if (!"".equals(telBookEvent.getMobileNumber().toString().trim())) {
                      addNameList.add(telBookEvent.getMobileNumber());
                   }
                    if (!"".equals(telBookEvent.getOfficeNumber().toString().trim())) {
                        addNameList.add(telBookEvent.getOfficeNumber());
                    }
                   if (!"".equals(telBookEvent.getHomeNumber().toString().trim())) {
                          addNameList.add(telBookEvent.getHomeNumber());
                    }
                  localList.add(addNameList);
          	  }
          	  
            }
                     
        }
		Tools.logToControl("err", "============================:[" + localList+ "]");
        return localList;
    }

    /**
     * Returns the name attribute of each node under root/group, in the order XMLTool returns them,
     * with "" for a node that has no name. The inner loop bound is the size of each returned map,
     * used as an index into TEL_BOOK_INFO_GROUP_NODE.
     */
    private List getGroupNameList(XMLTool comm) {

        String proName[] = ConfigInterface.TEL_BOOK_INFO_GROUP_NODE;

        List telGroupList = comm.quertyNodePropertiesValueByPath(TEL_BOOK_INFO_NODE_GROUP_PATH, ConfigInterface.TEL_BOOK_INFO_GROUP_NODE);

        List<String> groupNameList = new ArrayList();

        for (int i = 0; i < telGroupList.size(); i++) {

            HashMap map = (HashMap) telGroupList.get(i);

            for (int j = 0; j < map.size(); j++) {
                String strProValue = "";

                strProValue = map.get(proName[j]) == null ? "" : map.get(proName[j]).toString();

                if ("name".equals(proName[j].toString().trim())) {
                    groupNameList.add(strProValue);
                }

            }

        }

        return groupNameList;
    }

    /**
     * Builds one TelBookEvent per node under root/local. Name and group are always set, as "" when
     * the attribute is absent. Mobile, office and home numbers are set only when non-empty, each
     * as its localized label, two spaces, then the raw value, e.g. label + "  " + "12345". Values
     * are not trimmed here.
     */
    private List getTelBookGroupInfo(XMLTool comm) {

        String proName[] = ConfigInterface.TEL_BOOK_INFO_LOCAL_NODE;

        List telList = comm.quertyNodePropertiesValueByPath(TEL_BOOK_INFO_NODE_PATH, ConfigInterface.TEL_BOOK_INFO_LOCAL_NODE);

        List<TelBookEvent> telBookList = new ArrayList();

        for (int i = 0; i < telList.size(); i++) {
            HashMap map = (HashMap) telList.get(i);

            TelBookEvent telBookEvent = new TelBookEvent();

            for (int j = 0; j < proName.length; j++) {
                String strProValue = "";

                strProValue = map.get(proName[j]) == null ? "" : map.get(proName[j]).toString();                
                if(proName[j].toString().trim().equals("group")){
                	telBookEvent.setGroup(strProValue);
                }
                if(proName[j].toString().trim().equals("name")){
                	telBookEvent.setName(strProValue);
                }
                if (!"".equals(strProValue)) {
                    if ("mobileNumber".equals(proName[j].toString().trim())) {
                        telBookEvent.setMobileNumber(lb.getOperation_4_SmsMessage_Mobile_Num()+"  " + strProValue);
                    }
                    
                    if("officeNumber".equals(proName[j].toString().trim())){
                    	 telBookEvent.setOfficeNumber(lb.getOperation_4_SmsMessage_Office_Num()+"  " + strProValue);                    	
                    }
                    if("homeNumber".equals(proName[j].toString().trim())){
                    	 telBookEvent.setHomeNumber(lb.getOperation_4_SmsMessage_Home_Num()+"  " + strProValue);                    	
                    }

                }

            }

            telBookList.add(telBookEvent);
        }

        return telBookList;
    }

    private List getSimTelBookInfo() {
        String proName[] = ParameterConfigServer.simTelBookPropertiesName;

        // Reads the static list shared with NetworkThread directly; a null list yields an empty
        // result rather than an error.
        List telList = NetworkThread.telHomeList;

        List<TelBookEvent> telBookList = new ArrayList();
        if (telList == null) {
            return telBookList;
        } else {
            for (int i = 0; i < telList.size(); i++) {
                HashMap map = (HashMap) telList.get(i);

                TelBookEvent telBookEvent = new TelBookEvent();

                for (int j = 0; j < proName.length; j++) {
                    String strProValue = "";

                    // Unlike the local reader, values here are trimmed, so a whitespace-only value
                    // counts as empty and leaves the mobile number unset.
                    strProValue = map.get(proName[j]) == null ? "" : map.get(proName[j]).toString().trim();
                    if(proName[j].toString().trim().equals("name")){
                    	telBookEvent.setName(strProValue);
                    }
                    if (!"".equals(strProValue)) {
                        if ("mobileNumber".equals(proName[j].toString().trim())) {
                            telBookEvent.setMobileNumber(lb.getOperation_4_SmsMessage_Mobile_Num()+"  " + strProValue);
                        }
                    }
                }

                telBookList.add(telBookEvent);

            }
        }

        return telBookList;
    }

    /**
     * Builds the SIM tree from whatever NetworkThread.telHomeList currently holds and prints it
     * through Tools.logToControl.
     */
    public static void main(String args[]) {
        TelBookInfoTreeList telBook = new TelBookInfoTreeList();
        List list = telBook.getSimList();

        Tools.logToControl("out", list);
    }
}
