/*
 * Reads dial-up profile entries from XML profile files into APNEvent objects and builds lists of
 * them from the user profile, the system profile, or both. queryAPNInitParameter does the parsing:
 * for each node at a path it reads the attributes named in
 * ConfigInterface.APN_PROPERTIES_NAME_REQUEST and copies them into an APNEvent. The list methods
 * reach it through addNodeToList, which keeps only entries with a non-empty network name and then
 * runs InitUserProfile on the same file. InitUserProfile reads a flag in ChangeData.xml, does its
 * tidy-up of the user profile only while that flag reads false, and then sets it to true.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.ProfileService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InitAPNManagement {
    /**
     * Public logger, assigned only when queryAPNInitParameter runs; InitUserProfile logs through
     * it and is reached only after that call inside addNodeToList.
     */
    public LogConfig log = null;

    /**
     * Reader for the file being parsed; queryAPNInitParameter replaces it on each call and sets it
     * back to null on both return paths, so it holds nothing between calls.
     */
    private XMLTool sysProfileXML;// 操作XML文件对象

    private static String configXmlPath = Tools.getClassPath() + "/";

    private final String dailupReqClose = "0";

    public InitAPNManagement() {
        // configXmlPath is static, so every new instance rewrites the single value shared by all
        // instances.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /***
     * 方法:queryAPNInitParameter
     * 功能: 根据Profile文件中相应条目路径查找Profile,获得其中的参数。
     * @param profilePath 节点路径
     * @param strProfileNode Profile文件路径
     */
    public List queryAPNInitParameter(String profilePath, String strProfileNode)
    {
        // These attribute names drive both the XML query and the matching loop below; a requested
        // name that no branch matches is read but ignored.
        String[] proNameRequest = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
        log = Log.getLog(InitAPNManagement.class);
        Map profileMap;
        List valueList = new ArrayList();
        List listNodeValue = new ArrayList();
        try {
            // The same static call comes before every XMLTool construction in this code.
            XMLTool.setImportExport(true);
            sysProfileXML = new XMLTool(strProfileNode);
            ProfileService.getInstance().getUserAndPsw();
            // One map per matching node, keyed by attribute name; each is read below as a HashMap.
            valueList = sysProfileXML.quertyNodePropertiesValueByPath(profilePath, proNameRequest);
            for (int i = 0; i < valueList.size(); i++) {
                String strProValue = "";// 属性值

                profileMap = (HashMap) valueList.get(i);
                APNEvent apnEvent = new APNEvent();
                for (int j = 0; j < proNameRequest.length; j++) {
                    // A missing attribute becomes an empty string and a present one is trimmed, so
                    // no setter below receives null.
                    if (profileMap.get(proNameRequest[j]) == null) {
                        strProValue = "";
                    } else {
                        strProValue = profileMap.get(proNameRequest[j]).toString().trim();
                    }

                    // Names are compared ignoring case, so a branch such as "Remember" or "langId"
                    // matches the request array however it spells the name.
                    if (proNameRequest[j].equalsIgnoreCase("name")) {
                        apnEvent.setNetworkName(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("type")) {
                        apnEvent.setProfType(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("readonly")) {
                        apnEvent.setReadOnly(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("device")) {
                        apnEvent.setDevice(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("user")) {
                        apnEvent.setUsername(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("password")) {
                        apnEvent.setPassword(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("phonenumber")) {
                        apnEvent.setPhoneNumber(strProValue);
                    }

                    if (proNameRequest[j].equalsIgnoreCase("autoapn")) {
                        apnEvent.setApnFlag(strProValue);
                    }

                    if (proNameRequest[j].equalsIgnoreCase("apn")) {
                        apnEvent.setApn(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("chap")) {
                        apnEvent.setChap(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("pap")) {
                        apnEvent.setPap(strProValue);
                    }

                    // An empty ip sets ipFlag to "true" and stores ""; any other value sets it to
                    // "false" and stores the value. The dns and wins branches follow the same
                    // rule, while dnsalt and winsalt are copied as they are.
                    if (proNameRequest[j].equalsIgnoreCase("ip")) {
                        if ("".equals(strProValue)) {
                            apnEvent.setIpFlag("true");
                            apnEvent.setIp("");
                        } else {
                            apnEvent.setIpFlag("false");
                            apnEvent.setIp(strProValue);
                        }
                    }

                    if (proNameRequest[j].equalsIgnoreCase("dns")) {
                        if ("".equals(strProValue)) {
                            apnEvent.setDnsFlag("true");
                            apnEvent.setDnsPreferred(strProValue);
                        } else {
                            apnEvent.setDnsFlag("false");
                            apnEvent.setDnsPreferred(strProValue);
                        }
                    }
                    if (proNameRequest[j].equalsIgnoreCase("dnsalt")) {
                        apnEvent.setDnsStandby(strProValue);
                    }

                    if (proNameRequest[j].equalsIgnoreCase("wins")) {
                        if ("".equals(strProValue)) {
                            apnEvent.setWinsFlag("true");
                            apnEvent.setWinsPreferred(strProValue);
                        } else {
                            apnEvent.setWinsFlag("false");
                            apnEvent.setWinsPreferred(strProValue);
                        }
                    }
                    if (proNameRequest[j].equalsIgnoreCase("winsalt")) {
                        apnEvent.setWinsStandby(strProValue);
                    }

                    if (proNameRequest[j].equalsIgnoreCase("popusername")) {
                        apnEvent.setPopusername(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("Remember")) {
                        apnEvent.setRemember(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("Style")) {
                        apnEvent.setStyle(strProValue);
                    }
                    if (proNameRequest[j].equalsIgnoreCase("langId")) {
                        apnEvent.setLangId(strProValue);
                    }
                }
                log.debug(apnEvent.toString());
                listNodeValue.add(apnEvent);
            }
            sysProfileXML = null;
            return listNodeValue;
        } catch (Exception ex) {
            log.info("read xml fail : [" + ex.toString() + "]");
            sysProfileXML = null;
            return listNodeValue;
        }
    }

    /***
     * 方法:getUserOrSystemProfile
     * 功能: 查找用户Profile和系统Profile各条记录的参数。
     *
     * @param path
     *            Profile节点路径
     */
    public List getUserOrSystemProfile(String path) {
        List listUserOrSystem = new ArrayList();
        StringBuffer sysPath = new StringBuffer();
        sysPath.append(path);
        // User entries are added before system entries, and entries with the same name from both
        // files both stay in the list; each addNodeToList call also runs InitUserProfile on its
        // file.
        addNodeToList(listUserOrSystem, sysPath, ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof");
        addNodeToList(listUserOrSystem, sysPath, "config/data/SysProfile.prof");
		
		
        // The reverse-order comparator needs APNEvent to be Comparable; the resulting order comes
        // from APNEvent's own compareTo.
        Collections.sort(listUserOrSystem, Collections.reverseOrder());

        return listUserOrSystem;
    }
	
	/**
	 * Returns the user profile's named entries, falling back to the system profile only when the
	 * user file yields none, so the two sources are not merged here.
	 */
	public List getUserOrSystemDefaultProfile(String path){
		List listUserOrSystem = new ArrayList();
        StringBuffer sysPath = new StringBuffer();
        sysPath.append(path);
        // 对于APN,UserProfile优先于sysProfile
		addNodeToList(listUserOrSystem, sysPath, ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof");
		if(listUserOrSystem.size()<=0)
		{
			addNodeToList(listUserOrSystem, sysPath, "config/data/SysProfile.prof");
		}
        Collections.sort(listUserOrSystem, Collections.reverseOrder());
        return listUserOrSystem;
	}
	
	/**
	 * Reads only the user profile file, still running the InitUserProfile pass on it, and returns
	 * its named entries in reverse natural order.
	 */
	public List getUserProfile(String path)
	{
		List listUserProfileList = new ArrayList();
        StringBuffer sysPath = new StringBuffer();
        sysPath.append(path);
        addNodeToList(listUserProfileList, sysPath, ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof");
        Collections.sort(listUserProfileList, Collections.reverseOrder());
        return listUserProfileList;
	}
	
	/**
	 * Appends one file's named entries to the caller's list, then runs InitUserProfile on that
	 * file. The list is built from the file as it was before that pass, so changes the pass makes
	 * appear only on a later read. A failure in the pass does not affect the entries already
	 * added.
	 */
	private void addNodeToList(List listUserOrSystem,
			StringBuffer sysPath, String strProfileXML) {
		List listSystem = queryAPNInitParameter(sysPath.toString(), strProfileXML);
		for (int i=0; i<listSystem.size(); i++) {
			APNEvent apnEvent = (APNEvent)listSystem.get(i);
			// Entries whose name attribute is missing or empty are left out.
			if(!"".equals(apnEvent.getNetworkName()))
			{
				listUserOrSystem.add(listSystem.get(i));
			}
		}
		try {
            InitUserProfile(sysPath,strProfileXML);
        } catch (Exception ex) {
        	
        }
	}

    /**
     * InitProfile为false时整理用户Profile: 删除无Style但有密码的条目,
     * 为无Style且无密码的条目按加密设置补充Style, 完成后将InitProfile置为true
     */
	private void InitUserProfile(StringBuffer profileGroup,String prof) {
		try {
			String strFunction = "";
			String strEncrypt = "";
			String commonNodePath = "";
			// XPath prefix for one dial-up Profile; the network name and the closing "\"]" are
			// appended, so a name X gives utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="X"].
			String proProfileGroup = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
			strFunction = "config/data/ChangeData.xml";
			XMLTool.setImportExport(true);
			// Three readers: the change-data file holding the InitProfile flag, the profile file
			// being tidied, and the network configuration that lists the function items.
			XMLTool apnTool = new XMLTool(strFunction);
			
			strFunction = prof;
			XMLTool interConnectasisTool = new XMLTool(strFunction);

			strFunction = "config/data/NetConnectConfig.xml";
			XMLTool netConfigTool = new XMLTool(strFunction);

            // 得到能力集表达
            List functionList = new ArrayList();
            HashMap mapItem = null;
            String strName = "";
            String strValue = "";
            commonNodePath = "utpsdoc/group[@name=\"common\"]/module[@name=\"common\"]/Function/item";
            functionList = netConfigTool.quertyNodePropertiesValueByPath(commonNodePath,
                    ConfigInterface.FUNCTION_NAME);
            // The last item named ENCRYPT (in any case) sets strEncrypt. Items missing a name or
            // value are skipped, and if no ENCRYPT item exists strEncrypt stays empty, which later
            // selects the non-encrypted style.
            for (int i = 0; i < functionList.size(); i++) {
            	
                mapItem = (HashMap) functionList.get(i);
                if (mapItem == null || mapItem.get("name") == null || mapItem.get("value") == null) {
                    continue;
                }
                strName = mapItem.get("name").toString();
                strValue = mapItem.get("value").toString();
                if ("ENCRYPT".equalsIgnoreCase(strName)) {
                	strEncrypt = strValue;
				}
            }
			// 读文件元素为InitProfile的值
            Map map = apnTool.quertyNodeTextValueByPath("/changeData/InitProfile");
            // If the lookup returns null, toString throws and the outer catch logs the failure
            // before any change is made.
            strValue = map.get("InitProfile").toString();
			
			String strStyle = "";
			// Style for entries that have none: "0x10000001" when ENCRYPT is "true", "0x00000001"
			// otherwise; NewAPN picks between the same two values.
			if ("true".equalsIgnoreCase(strEncrypt)) {
				strStyle = "0x10000001";
			}else{
				strStyle = "0x00000001";
			}
			
            if ("false".equalsIgnoreCase(strValue)) {
                // Re-reads the same file, so the entries examined here are the ones addNodeToList
                // has just listed.
                List listSystem = queryAPNInitParameter(profileGroup.toString(), prof);
                APNEvent apnEvent;
                for (int i = 0; i < listSystem.size(); i++) {
                    apnEvent = (APNEvent)listSystem.get(i);
                    if(!"".equals(apnEvent.getNetworkName()) )
                    {
                    	// Only files under the user data directory are edited; for the system
                    	// profile the loop changes nothing and only the flag below is updated.
                    	if (prof.startsWith(ParameterConfigServer.userdata_dir)) {
                    		// An entry with no Style and a non-empty password is deleted. One with
                    		// no Style and an empty password is kept and given the chosen style.
                    		// Entries that already have a Style are left as they are.
                    		if ("".equals(apnEvent.getStyle()) && apnEvent.getPassword().length()>0) {
                    			String strDelProfileNode = proProfileGroup + apnEvent.getNetworkName() + "\"]";
                    			if(!interConnectasisTool.deleteNode(strDelProfileNode)){
                    				log.info("Delete userdata profile "+apnEvent.getNetworkName()+" failed .");
                    			}
                    		}
                    		
							if ("".equals(apnEvent.getStyle()) && apnEvent.getPassword().length() == 0) {
								apnEvent.setStyle(strStyle);
								
								String strEditProfileNode = proProfileGroup + apnEvent.getNetworkName() + "\"]";
								// Values are paired by position with
								// ConfigInterface.APN_PROPERTIES_NAME_REQUEST in the update call,
								// so their order must follow that array.
								String[] content = {
		                                 apnEvent.getNetworkName(),                      
		                                 apnEvent.getProfType(),                         
		                                 APNEvent.booleanToString(apnEvent.isReadOnly()),
		                                 apnEvent.getDevice(),                           
		                                 apnEvent.getUsername(),                         
		                                 apnEvent.getPassword(),                         
		                                 apnEvent.getPhoneNumber(),                      
		                                 APNEvent.booleanToString(apnEvent.isApnFlag()), 
		                                 apnEvent.getApn(),                              
		                                 APNEvent.booleanToString(apnEvent.isChap()),    
		                                 APNEvent.booleanToString(apnEvent.isPap()),     
		                                 apnEvent.getIp(),                               
		                                 apnEvent.getDnsPreferred(),                     
		                                 apnEvent.getDnsStandby(),                       
		                                 apnEvent.getWinsPreferred(),                    
		                                 apnEvent.getWinsStandby() ,                     
		                                 apnEvent.getImsi(),
		                                 apnEvent.getPopusername(),
		                                 apnEvent.getRemember(),
		                                 apnEvent.getStyle()};
								// Failed deletes and updates are only logged; the loop goes on to
								// the next entry.
								if(!interConnectasisTool.updateNodeMultiPropertiesValue(strEditProfileNode,ConfigInterface.APN_PROPERTIES_NAME_REQUEST,content)){
									log.info("Modify userdata profile "+apnEvent.getNetworkName()+" failed .");
								}
							}
						}
                    }
                }
                
                // Set even when some edits failed, so the tidy-up is not repeated. In
                // getUserOrSystemProfile the user file is processed first, so by the time the
                // system file is processed the flag already reads true.
                apnTool.updateNodeTextValue("/changeData/InitProfile", "true");
                apnTool.saveFile();
            }
        } catch (Exception ex) {
            log.info("set initprofile failed .");
        }
	}
	
	/**
     * 将原先的APN列表第根据apn名进行排序
     *
     * @param apnList
     *            还没有排序前原先的列表
     * @return 排序后列表
     */
    private List apnSort(List apnList) {
        // HashMap keys remove duplicate names; the iteration order over them does not matter
        // because the result is sorted later.
        Map listName = new HashMap();
        List listFront = new ArrayList();
        List apnNameList = new ArrayList();
        List listAfter = new ArrayList();
        for (int i=0;i<apnList.size();i++) {
            APNEvent apnEvent = (APNEvent) apnList.get(i);
            listName.put(apnEvent.getNetworkName(), apnEvent.getNetworkName());
        }

        Iterator iterAPNName = listName.entrySet().iterator();
        while (iterAPNName.hasNext()) {
        	// contentFlag limits each name to the first matching event in apnList.
        	boolean contentFlag = true;
            Map.Entry entry1 = (Map.Entry) iterAPNName.next();
            Object apnName = entry1.getValue();
            for(int j=0;j<apnList.size();j++)
            {
            	APNEvent apnEvent = (APNEvent) apnList.get(j);
            	if(apnName.equals(apnEvent.getNetworkName()))
            	{
            		if(contentFlag)
            		{
            			listFront.add(apnEvent);
            			contentFlag = false;
            		}
            	}
            }
        }

        int tempSize = 0;
        // At most 2048 names are collected and sorted, so entries beyond that count are not placed
        // in the result.
        if (listFront.size() > 2048) {
            tempSize = 2048;
        } else {
            tempSize = listFront.size();
        }

        for (int i=0;i<tempSize;i++) {
            APNEvent apnEvent = (APNEvent) listFront.get(i);
            apnNameList.add(apnEvent.getNetworkName());
        }
        Collections.sort(apnNameList);
        // For each sorted name, collects every listFront entry whose trimmed name equals it, which
        // puts the result in ascending name order.
        for (int i=0;i<apnNameList.size();i++) {
            for(int j=0;j<listFront.size();j++)
            {
                APNEvent apnEvent = (APNEvent) listFront.get(j);
                if (apnNameList.get(i).toString().trim().equals(apnEvent.getNetworkName().trim())) {
                    listAfter.add(apnEvent);
                }
            }
        }
        return listAfter;
    }
}
