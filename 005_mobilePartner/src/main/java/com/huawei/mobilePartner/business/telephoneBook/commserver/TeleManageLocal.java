package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTreeNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

//电话本
public class TeleManageLocal {
    CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    static String oderby = "asc";
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    String path = "";
    List contactList = new ArrayList();
	private LanguageBean lb = CustomizeInit.getLanguageBean();
    List thisIds = new ArrayList();
    String thisNodeStr;
    String[] thisStrPropertiesName;
    int succeedNum = 0;
    boolean isDel = false;
    String group = "";
    Thread thread;
    String[] strIds;
    String sourceNode = "";
	String xmlpath = "userdata/telbook/LocalTelBook.xml";
	int exportNum = 0;
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	public boolean isEquals = false;

	/**
	 * Appends one group node under root in the local phonebook file, with id, name, count and
	 * groupshowname taken from the map. Missing keys give null values. On failure the exception is
	 * rethrown after logging, so a false result can only come from createNodeMultiPropertiesValue
	 * itself.
	 */
	public static boolean savePhoneGroup(HashMap map) throws Exception {
		boolean returnflag = true;
		XMLTool comm = null;

		try {
			String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
					.append("userdata/telbook/LocalTelBook.xml").toString();
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			String[] strPropertiesName = { "id", "name", "count", "groupshowname" };

			String id = (String) map.get("id");
			String name = (String) map.get("name");
			String groupshowname = (String) map.get("groupshowname");
			String count = (String) map.get("count");

			String[] strPropertiesValue = { id, name, count, groupshowname };

			// 新建分组节点
			String strNodeName = "root/group";
			returnflag = comm.createNodeMultiPropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
			throw ex;
		} finally {
			if (comm != null) {
				comm = null;
			}
		}

		return returnflag;
	}

	// 更新分组删除增加联系人数量
	public static boolean updateGroupCount(String strNodeName,
			String strPropertiesName, int num) {
		boolean returnflag = true;
		XMLTool comm = null;

		try {

			String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
					.append("userdata/telbook/LocalTelBook.xml").toString();
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			//获取原有群联系人已有数目和需要增加的数目，将删除联系人，将数目计为负值。
			String count = comm.getNodePropertiesValue(strNodeName,
					strPropertiesName);

			// An empty count means the attribute or the node was not found. The method then
			// returns true without writing anything. A non-numeric count makes parseInt throw,
			// which is caught and returns false. Deletions pass a negative num, so "5" with num -2
			// is stored as "3". The stored value is not clamped here; getDefaultTreeModel shows
			// negative counts as 0.
			if (!"".equals(count)) {
				count = String.valueOf(Integer.parseInt(count) + num);
			} else {
				return returnflag;
			}

			// 数量
			String strPropertiesValue = count;
			returnflag = comm.updateNodePropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);

		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
		} finally {
			if (comm != null) {
				comm = null;
			}
		}

		return returnflag;
	}

	/**
	 * Same arithmetic as updateGroupCount, but it works on the caller's XMLTool instead of opening
	 * the file again. The caller owns comm and decides what happens to the document afterwards.
	 */
	public static boolean updateGroupCountToDoc(String strNodeName,
			String strPropertiesName, int num, XMLTool comm) {
		boolean returnflag = true;

		try {

			String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
					.append("userdata/telbook/LocalTelBook.xml").toString();
			XMLTool.setImportExport(true);

			//获取原有群联系人已有数目和需要增加的数目，将删除联系人，将数目计为负值。
			String count = comm.getNodePropertiesValue(strNodeName,
					strPropertiesName);

			if (!"".equals(count)) {
				count = String.valueOf(Integer.parseInt(count) + num);
			} else {
				return returnflag;
			}

			// 数量
			String strPropertiesValue = count;
			returnflag = comm.updateNodePropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);

		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
		}

		return returnflag;
	}

    /**
     * Renames the group whose id comes from the tree path in the map, but only when the new XML
     * name is not already used. The result is that group's count, or "" when the name already
     * existed.
     */
    public String updateGroup(HashMap map, List nodeNameList) throws Exception {
			String returnflag = "";
			XMLTool comm = null;
	
			try {
				//选中联系人的XML路径
				String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
						.append("userdata/telbook/LocalTelBook.xml").toString();
				XMLTool.setImportExport(true);
				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	
	
				String[] strPropertiesName =  {
						"name", "count" };
	
	
		        String id = getId((TreePath)map.get(PublicConfig.treePath));
	
		        // 分组选符合条件的路径
				String strNodeName = new StringBuilder("root/group[@id=\"").append(id).append("\"").toString();
	
		        String groupshowname = map.get("name").toString();
	
				String group = setXmlGroup(groupshowname);
				if(!isEqualsGroups(group)){
					String[] propers = {
							"name", "groupshowname" };
					String[] values = {
							group, groupshowname };
					comm.updateNodeMultiPropertiesValue(strNodeName, propers,
							values);
					returnflag = comm.getNodePropertiesValue(strNodeName, "count");
				}
	            Tools.logToControl("err", new StringBuilder("preKeySelectRowsCount===").append(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup).toString());
		        List list = comm.quertyNodePropertiesValueByPath("root/group",
						strPropertiesName);
	           List list2 = comm.quertyNodePropertiesValueByPath("root/group",
							strPropertiesName);
				// This loop runs only while the panel is deleting a group. A group whose name
				// matches nothing in nodeNameList (case-insensitive) is renamed when no group
				// carries the new name yet. Otherwise it is deleted, but only when its name is
				// empty. returnflag ends up as the count of the last group renamed.
				if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){
	                //遍历新分组，该分组是否存在重复分组名，存在删除该分组，更新该分组下的联系人记录。
		        for (Iterator it = list.iterator(); it.hasNext();) {
		        	HashMap map1 =  (HashMap)it.next();
		        	String name = (String) map1.get("name");
		        	String nodName ="";
		        	boolean isDotEquals=false;
		        	boolean isNewequals=false;
		        	for(Iterator nodIt=nodeNameList.iterator(); nodIt.hasNext();){
		        		nodName = (String) nodIt.next();
			        	if(nodName.equalsIgnoreCase(name)){
			        		isDotEquals=true;
			        	}
		        	}
		        	if(!isDotEquals){
		        		for(Iterator it2 = list2.iterator();it2.hasNext();){
		        			HashMap map2 =  (HashMap)it2.next();
		        			String name2 = (String) map2.get("name");
		        			if(name2.equalsIgnoreCase((String)map.get("name"))){
		        				isNewequals=true;
		        			}
		        		}
		        		if(!isNewequals){
				        	strNodeName = "root/group" + "[@"
									+ "name" + "=\""
									+ name + "\"";
				    		comm.updateNodePropertiesValue(strNodeName,
			    					"name", setXmlGroup(map.get("name").toString()));
				    		returnflag=(String)map1.get("count");
				        }else{
				        	 if("".equals(name)){
				        		 strNodeName = "root/group" + "[@"
										+ "name" + "=\""
										+ name + "\"";
				        		 comm.deleteNode(strNodeName);
				        	 }
				        }
		        	}
		        }
		      }
			} catch (Exception ex) {
				ex.printStackTrace();
		        log.info(ex.getMessage());
				throw ex;
			} finally {
				if (comm != null) {
					comm = null;
				}
			}
			
			return returnflag;
		}

    //更新分组名称，返回该分组下联系人数目
    public String updateGroup(String sourceGroupName, String destGroupName) {
        String returnflag = "";
			XMLTool comm = null;
	
			try {
				//原有联系人所在的分组树所在XML路径
				String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
						.append("userdata/telbook/LocalTelBook.xml").toString();
				XMLTool.setImportExport(true);
				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	
	
	
		        String groupId = getId(new TreePath(""));
	
				String strNodeName = new StringBuilder("root/group[@id=\"").append(groupId).append("\"").toString();
	
				String group;
		        String groupshowname = destGroupName;
		        if(!"".equals(destGroupName)){
		        	group = setXmlGroup(destGroupName);
		        }else{
		        	group = destGroupName;
		        }
	
				String[] propers = {
						"name", "groupshowname" };
				String[] values = {
						group, groupshowname };
				boolean bool = comm.updateNodeMultiPropertiesValue(strNodeName, propers,
						values);
			    if(bool){
			    	String[] strPropertiesName = {"count"};
			    	List list = comm.quertyNodePropertiesValueByPath(strNodeName,
			    			strPropertiesName);
			    	if(list!=null&&list.size()>0){
			    		HashMap map1 = (HashMap)list.get(0);
			    		if(map1!=null){
			    			//新分组下面联系人数目
			    			returnflag = (String) map1.get("count");
			    		}
			    	}
			    }
			} catch (Exception ex) {
				ex.printStackTrace();
		        log.info(ex.getMessage());
			} finally {
				if (comm != null) {
					comm = null;
				}
			}
			
		return returnflag;
    }

    //更新分组名称及该分组下联系人的分组
    public boolean updateGroupContact(HashMap map, List nodeNameList) throws Exception {
			XMLTool.setImportExport(true);
			XMLTool cr = new XMLTool();
			// The image directory path is normalised so that both escaped and plain backslashes
			// become forward slashes.
			path = new StringBuilder(String.valueOf(cr.getClassPath())).append("/config/images/").toString();
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			boolean returnflag;
			XMLTool comm = null;
			returnflag = false;
	
			try {
				//选中联系人的XML路径
				String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
						.append("userdata/telbook/LocalTelBook.xml").toString();
				XMLTool.setImportExport(true);
	
				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	
	
				String[] strPropertiesName =  {
						"name", "count" };
	
		        // 旧的分组集合。
		        List list = comm.quertyNodePropertiesValueByPath("root/group",
						strPropertiesName);
	
		        // 新的分组集合。
		        List list2 = comm.quertyNodePropertiesValueByPath("root/group",
						strPropertiesName);
	
				boolean isNewequals=false;
		        // Existing groups are merged only in delete-group mode.
		        if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){//仅在删除分组时处理原有分组
	
	
			        //遍历原有分组的所有联系人记录，通过原分组名，对比新分组，存在相同的分组名时。
			        for (Iterator it = list.iterator(); it.hasNext();) {
			        	String nodName = "";
			        	String name = "";
			        	HashMap map1 =  (HashMap)it.next();
			        	name = (String)map1.get("name");
			        	int nameLen = 0;
			        	if(name!=null){
			        		nameLen=name.length();
			        	}
	
			        	//遍历新分组所有名称
			        	if(nameLen>0){
			        		boolean isDotEquals=false;
			        		// Reassigning list does not affect the loop, because the iterator it
			        		// still walks the list it was created from.
			        		list = getGroups();
			        		for(int n=0;n<nodeNameList.size();n++){
						        String count = String.valueOf(getSelectedGroupCount(name,""));
			        			// The candidate name is the node name with the group's selected
			        			// count appended. Both sides go through setXmlGroup before the
			        			// case-insensitive compare.
			        			nodName = new StringBuilder(String.valueOf((String)nodeNameList.get(n))).append(count).toString();
	
							    if(setXmlGroup(nodName).equalsIgnoreCase(setXmlGroup(name))){
							    	//查出相同的分组名
							    	isGroupRepeat(nodName);
							    	isDotEquals=false;
							    	//更新路径存储的所有集合
							    	list2 = getXmlAllContactGroup();
							    	HashMap mapout = getGroupCount();
							    	//通过这个方法在update该路径
							    	updateGroup_outTree(mapout,list2);
							    	//跟新路径下面集合所有的联系人
							    	updateGroupContact_outTree(mapout,list2);
							    	count = getGroupCount(this.group);
	
					      			for(Iterator it2 = list2.iterator(); it2.hasNext();){
						      			HashMap map2 =  (HashMap)it2.next();
						      			String name2 = (String) map2.get("name");
	
						      			//更改联的count
						      			updateGroupCount1(name2, "");
								        if(setXmlGroup(name2).equalsIgnoreCase(setXmlGroup((String)map.get("name")))){
								        	//拖到名称还是相同的地方，就不需要重新查了。
								        	isNewequals=false;
								        }else{
								        	getGroupsByDrag(name2);
								        }
			        				}
							    }
			        		}
			        		if(isDotEquals){
			        			updateXmlContactGroup(name, setXmlGroup(map.get("name").toString()));
			        		}
			        	}
	
			        }
		        }
	
				String group = setXmlGroup(map.get("name").toString());
	
	            // If the new XML name already exists, the user is prompted and freshSubNode goes
	            // back to preUpdateNode. Otherwise the contacts of the old group are relabelled.
	            isNewequals = isEqualsGroups(group);
	            if(!isNewequals){
			        //更新原有分组下联系人的分组名
					String id = getId((TreePath)map.get(PublicConfig.treePath));
					String strNodeName = new StringBuilder("root/group[@id=\"").append(id).append("\"").toString();
					// The old name is read by id before comm is dropped. An empty result means no
					// group has that id, and the contacts are left unchanged.
					String xmlGroup = comm.getNodePropertiesValue(
							strNodeName, "name");
					if (comm != null) {
						comm = null;
					}
		        	if(!"".equals(xmlGroup)){
		        		updateXmlContactGroup(xmlGroup, group);
		        	}
	            }else{
	            	PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_exists_group(),
							"", JOptionPane.OK_CANCEL_OPTION);
	            	AppFrame frame = AppFrame.getAppFrameInit();
	            	 frame.phoneBookPanel.freshSubNode=frame.phoneBookPanel.preUpdateNode;
	            }
	
	
	
			} catch (Exception ex) {
				ex.printStackTrace();
		        log.info(ex.getMessage());
				throw ex;
			}

	
			return returnflag;
		}

    /**
     * Builds the phonebook tree. The local node is always added first, then the device node and
     * the SIM node when their conditions hold.
     */
    public DefaultTreeModel getDefaultTreeModel() {
		String[] strPropertiesName = { "name", "groupshowname", "count" };

		String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
				.append("userdata/telbook/LocalTelBook.xml").toString();
		String simxmlPath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
				.append("userdata/telbook/SimTelBook.xml").toString();
		String devicexmlPath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
				.append("userdata/telbook/DeviceTelBook.xml").toString();
        TelBookTreeNode localRootNode = null;
        TelBookTreeNode simRootNode = null;
        TelBookTreeNode deviceRootNode = null;
        DefaultTreeModel model = null;
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List list = null;

		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });

            String total = String.valueOf(getLocalTotal());
            // Local root label is the local caption followed by the total in brackets, for example
            // "(42)".
            localRootNode = new TelBookTreeNode(new StringBuilder(
					String.valueOf(lb.getOperation_3_Local())).append("(")
					.append(total).append(")").toString());

            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			// A non-numeric count throws here. The catch below skips the remaining groups but
			// keeps the nodes already added.
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (HashMap) (HashMap) it.next();
                String name = (String) map.get("name");
				String groupshowname = (String) map.get("groupshowname");
				String count = (String) map.get("count");
                String groupName = "";
				if (!"".equals(name)) {
					groupName = setXmlGroup(name);
				}

                // A missing or negative count is shown as "0".
                if(count!=null){
					if (Integer.parseInt(count) < 0) {
						count = "0";
					}
                }else{
					count = "0";
                }

               DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode();

               if(lb != null){
				// Left-to-right layout gives "name(count)". Any other layout puts the count first,
				// as in "(count)name".
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    seedNode.setUserObject(new StringBuilder(String.valueOf(groupshowname)).append("(")
							.append(count).append(")").toString());
                } else {
                    seedNode.setUserObject(new StringBuilder("(").append(count)
							.append(")").append(groupshowname).toString());
                }
               }
                localRootNode.add(seedNode);
            }
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null) {
				comm = null;
			}
			if (list != null) {
				list = null;
			}
		}

		String str = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		// Removing the brackets from the medium text leaves an empty string when no SIM medium is
		// reported.
		str = str.replace("[", "").replace("]", "").trim();
		// A SIM node is built only when a SIM medium is reported, the PIN status contains the
		// expected flag, the lock state is "0" and the capacity is not "0".
		if (!str.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
				&& "0".equals(PublicConfig.simLockState) && !PublicConfig.accessMaxSize.equals("0")) {
			try {

                String total = String
						.valueOf(getSimCardTotal());
                // With total 12 and accessMaxSize 250, the label is the SIM caption followed by
                // "(12/250)" in left-to-right layout, or "(12/250)" followed by the caption
                // otherwise.
                if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0) {
						total = "0";
					}
                } else {
					total = "0";
                }
               simRootNode = new TelBookTreeNode();
               if(lb != null){
    			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    simRootNode.setUserObject(new StringBuilder(String.valueOf(lb.getOperation_3_Sim()))
								.append("(").append(total).append("/")
								.append(PublicConfig.accessMaxSize).append(")").toString());
                } else {
                    simRootNode.setUserObject(new StringBuilder("(").append(total)
								.append("/").append(PublicConfig.accessMaxSize).append(")")
								.append(lb.getOperation_3_Sim()).toString());
                }
               }
               // simCardok becomes true only when the SIM node was built, and false when the
               // preconditions fail. If an exception is thrown here, the previous value is kept.
               PhoneBookPanel.simCardok = true;

			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		} else {
			PhoneBookPanel.simCardok = false;
		}

		str = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
		str = str.replace("[", "").replace("]", "").trim();
		// The device node needs a reported device medium and a current server.
		if (!str.equals("") && MutiDeviceService.curServer != null) {
			try {
				XMLTool.setImportExport(true);
				comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" },
						new String[] { "1" });

				String total = comm.getNodePropertiesValue("root/total", "count");
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0) {
						total = "0";
					}
				}
               deviceRootNode = new TelBookTreeNode();
               if(lb != null){
    			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    deviceRootNode.setUserObject(new StringBuilder(String.valueOf(lb
								.getOperation_3_Device())).append("(")
								.append(getDeviceTotal()).append("/")
								.append(PublicConfig.deviceaccessMaxSize).append(")")
								.toString());
                } else {
					// In right-to-left layout the device label shows max/total. When os.version
					// contains "10.4.11" it is rebuilt as total/max.
					String args = new StringBuilder("(").append(PublicConfig.deviceaccessMaxSize).append("/")
							.append(getDeviceTotal()).append(")").toString();
					deviceRootNode.setUserObject(new StringBuilder(String.valueOf(lb.getOperation_3_Device())).append(args)
							.toString());
					if (System.getProperty("os.version").toString().indexOf("10.4.11") > -1) {
						args = new StringBuilder("(").append(getDeviceTotal()).append("/")
								.append(PublicConfig.deviceaccessMaxSize).append(")").toString();
						deviceRootNode.setUserObject(
								new StringBuilder(String.valueOf(lb.getOperation_3_Device())).append(args).toString());
					}
                }
               }

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

       // 根这点节点。
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		// 本地节点。
       rootNode.add(localRootNode);


		// 设备节点。
		if ("CDMA".equals(DeviceCommService.productType) && deviceRootNode != null && 1 == DriveEvulsionSearch.telDeviceinit) {
           rootNode.add(deviceRootNode);
		}
        // SIM卡节点。
		if (PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)
						|| "TD_SCDMA".equals(DeviceCommService.productType)) {
            if(simRootNode != null && PublicConfig.telisRead.equals("2")){
            rootNode.add(simRootNode);
            }
		}
        model = new DefaultTreeModel(rootNode);

        return model;
    }

}
