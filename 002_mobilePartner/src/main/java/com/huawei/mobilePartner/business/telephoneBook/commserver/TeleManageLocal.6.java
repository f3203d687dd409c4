package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TeleManageLocal {

private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	String group = "";
	
	String xmlpath = "userdata/telbook/LocalTelBook.xml";
	
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	/**
	 * Set by updateXmlGroupByMove when the contact already belongs to the destination group. Both
	 * update methods reset it at the start, and updateXmlGroupByCopy never sets it, so after a
	 * copy it reads false.
	 */
	public boolean isEquals = false;
	public boolean updateXmlGroupByMove(String id,String conGroup,String destGroup,XMLTool comm){
		boolean ret = false;
		isEquals = false;
		String[] groups = null;
		String[] destGroups = null;
		String strLocalPathName = "root/local" + "[@id=\""+id+"\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				boolean hasExistsDestSame = false;
				HashMap map = (HashMap)(HashMap)list.get(0);		
				String group = (String)map.get("group");	
				if("".equals(group)){//没有分组只拖到其他分组
					destGroups = new String[1];
					destGroups[0] = destGroup;
				}else{
					groups = getGroups(group);
					int groupslen = 0;
					if(groups!=null){
						groupslen = groups.length;
					}
					// One extra slot at the end holds the destination group. An empty string in
					// any slot means that slot is skipped when the group attribute is rebuilt.
					destGroups = new String[groupslen+1];
					// A drag from the local root node, not from a leaf, keeps every existing group
					// and only adds the destination.
					if(conGroup.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf){// 从本地根节点将联系人拖到分组（保留原有分组）
						if(groupslen>0){
							for(int i=0;i<groupslen;i++){
								destGroups[i] = groups[i];
								if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i])){									
									hasExistsDestSame = true;
									isEquals = true;
								}
							}
						}
						if(!hasExistsDestSame){
							destGroups[groupslen] = destGroup;
						}else{
							destGroups[groupslen] = "";
						}
					}else{//将某一分组的联系人向另外一个分组拖动（从原分组移除）
						if(groupslen>0){
							for(int i=0;i<groupslen;i++){
								destGroups[i] = groups[i];
								 if(setXmlGroup(destGroup).equalsIgnoreCase(setXmlGroup(groups[i]))){
									 isEquals = true;
									 hasExistsDestSame = true;
								 }
								 // Moving between groups clears the source group's slot. The
								 // contact leaves the source and keeps its other groups.
								 if(setXmlGroup(conGroup).equalsIgnoreCase(setXmlGroup(groups[i]))){
									destGroups[i] = "";
								}
							}
						}
						if(!isEquals){
							destGroups[groupslen] = destGroup;
						}else{
							destGroups[groupslen] = "";
						}
					}
				}
				// If the contact is already in the destination, nothing is written and the method
				// returns false. Callers can tell this case apart through isEquals.
				if(!hasExistsDestSame){
					StringBuffer sb = new StringBuffer();
					String destGroupName = "";
					for(int j=0;j<destGroups.length;j++){
						if(!"".equals(destGroups[j])){
							// The root label is only written as a group when a leaf is selected in
							// the tree.
							if(!destGroups[j].equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
								sb.append(setXmlGroup(destGroups[j]));
							}
						}
					}
					destGroupName = new String(sb);
					String strLocalNodeName = "root/local" + "[@id=\""+id+"\"";
					ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,"group",destGroupName);										
					// An exception thrown after this point is caught, and the method still returns
					// true. The document may then be updated while the in-memory group lists are
					// not.
					if(ret){
						//更新本地电话本分组map中的值
						if((!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)&&(!"".equals(destGroup))){//将联系人添加到目的群组
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
							arr.add(map);
							PhoneBookPanel.localGroupContact.put(destGroup, arr);
						}						
						// When the drag came from the root node, or there is no source group,
						// there is no source list to prune.
						if(conGroup.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf||("".equals(conGroup))){//如果是没有分组后联系人的分组，则不做操作
							return ret;
						}else{
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(conGroup);
							ArrayList retArr = new ArrayList();
							// This rebuilds the source group's list without the moved contact. Ids
							// are compared case-insensitively.
							for(int i=0;i<arr.size();i++){							
								HashMap contmap = (HashMap)(HashMap)arr.get(i);
								String destid = (String)contmap.get("id");
								if(!destid.equalsIgnoreCase(id)){
									retArr.add(contmap);
								}
							}//删除该联系人从源分组
							PhoneBookPanel.localGroupContact.put(conGroup, retArr);
						}						
					}				
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return ret;
		}finally{
			if (list != null){
				  list = null;
			 }  
		}
		return ret ;
	}
	
	public boolean updateXmlGroupByCopy(String id,String conGroup,String destGroup,XMLTool comm){
		isEquals = false;
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local" + "[@id=\""+id+"\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				boolean isDestEquals = false;
				HashMap map = (HashMap)(HashMap)list.get(0);		
				String group = (String)map.get("group");	
				if(!"".equals(group)){//已有分组时检查目的分组是否已存在
					groups = getGroups(group);
					int groupslen = 0;
					if(groups!=null){
						groupslen = groups.length;
					}
					if(groupslen>0){//复制到已存在的分组
						for(int i=0;i<groupslen;i++){
							if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i])){
								isDestEquals = true;
								break;
							}
						}
					}
				}
				// Copying into a group the contact already has writes nothing and returns false.
				if(!isDestEquals ){//不存在同名分组
					StringBuffer sb = new StringBuffer();
					String destGroupName = "";
					int groupslength = 0;
					groups = getGroups(group);
					if(groups!=null)
					{
						groupslength = groups.length;
					}
					// Existing groups are kept, except empty ones and the destination itself. The
					// destination is then appended once, at the end.
					if(groupslength>0){														
							for(int j=0;j<groupslength;j++){
								if(!"".equalsIgnoreCase(groups[j])&&!setXmlGroup(destGroup).equalsIgnoreCase(groups[j])){
									sb.append(setXmlGroup(groups[j])); 
								}								
							}
					}
					if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
						sb.append(setXmlGroup(destGroup));
					}
					destGroupName = new String(sb);
					String strLocalNodeName = "root/local" + "[@id=\""+id+"\"";
					ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,"group",destGroupName);										
					if(ret){
						//更新本地电话本分组map中的值
						if((!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)&&(!"".equals(destGroup))){//将联系人添加到目的群组
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
							arr.add(map);
							PhoneBookPanel.localGroupContact.put(destGroup, arr);
						}						
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return ret;
		}finally{
			if (list != null){
				  list = null;
			 }  
		}
		return ret ;
	}
	
	
	public HashMap getGroupCount(){
		HashMap retMap = new HashMap();
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
	    XMLTool comm = null;
	    try{
	      // If construction fails, comm stays null. The query below then throws inside the next
	      // try, and an empty map is returned.
	      comm = new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});
	    }catch(Exception e){
	    	e.printStackTrace();
	    	log.info(e.getMessage());
	    }
	    String []strPropertiesName = {"name"};
	    String []strPropertiesGroup = {"group"};
	    List groupList = null;
	    List telGroupsList = null;
	    try{
	    	groupList = comm.quertyNodePropertiesValueByPath("root/group",strPropertiesName);
	    	telGroupsList = comm.quertyNodePropertiesValueByPath("root/local",strPropertiesGroup);
	    	// Each group's count is the number of group entries that match it case-insensitively
	    	// across all contacts. Example: groups A and B, with contacts listing "A" and "A,B",
	    	// give A=2 and B=1.
	    	if(groupList != null){
	    		int[] groupCount = new int[groupList.size()];
	    		String[] groupsName = new String[groupList.size()];
	    		for(int n = 0;n<groupList.size();n++){	    			
	    			String nodeName = "";
	    			HashMap map = (HashMap)(HashMap)groupList.get(n);	
	    			if(map!=null){
			    		nodeName = (String) map.get("name");	
			    		groupsName[n] = nodeName;
			    		groupCount[n] = 0;
			    		if(telGroupsList!=null){
		    				for(int m = 0;m<telGroupsList.size();m++){
		    					String  telGroups = "";
		    					HashMap telGroupsmap =(HashMap)(HashMap) telGroupsList.get(m);
		    					if(telGroupsmap !=null){
		    						telGroups = (String)telGroupsmap.get("group");
		    						String[] groups  = getGroups(telGroups);
		    						if(groups!=null){
		    							for(int l=0;l<groups.length;l++){
		    								if(setXmlGroup(groups[l]).equalsIgnoreCase(setXmlGroup(nodeName))){
			    								groupCount[n] ++;
			    							}
		    							}
		    						}	    						
		    					}		    					
		    				}	    			
			    		}
	    			 }
	    			// Groups with the same name share one key, so the later group's count replaces
	    			// the earlier one.
	    			retMap.put(groupsName[n], String.valueOf(groupCount[n]));
	    		}
	    		return retMap;
	    	}
	    }catch(Exception e){
	    	log.info(e.getMessage());
	    	e.printStackTrace();
	    }finally{
	    	if (comm != null)
	    	{
	    		comm = null;
	    	}
	    	if (groupList!= null)
	    	{
	    		groupList = null;
	    	}
	    	if (telGroupsList != null)
	    	{
	    		telGroupsList = null;
	    	}
	    }
		return retMap;
	}
	
	
	
	
	/*
	 * 设置树的选中分组对象
	 */
	public TreePath setTreeSelection(String nodename,DefaultTreeModel treeModel,JTree mytree){
		// This is the fallback result: the path of a new, unattached node. It is returned when
		// nothing matches or the tree is missing.
		TreePath retTreePath = new TreePath(new DefaultMutableTreeNode().getPath());
		if(treeModel==null||mytree==null){
			return retTreePath;
		}
		try{
			DefaultMutableTreeNode myroot = (DefaultMutableTreeNode) treeModel.getRoot();		
			 Enumeration e = myroot.breadthFirstEnumeration();
			 Enumeration e1 = myroot.breadthFirstEnumeration();			 
			 String s= null;
			 boolean hasEquals = false;
			 if(nodename!=null){
				 // Both sides go through the same RTL conversion, so names are compared in the
				 // same form.
				 nodename =TextUtil.converseRTLPhoneBookNode(nodename);
			 }			 
			 // First pass, used only when a leaf is selected: it looks for leaves with this name.
			 // It does not stop at a match, so the last matching leaf in breadth-first order stays
			 // selected.
			 while(e.hasMoreElements() ) { 
				 DefaultMutableTreeNode node2 = (DefaultMutableTreeNode)e.nextElement(); 
				 s = node2.toString();
				 if(s!=null){
					 s = TextUtil.converseRTLPhoneBookNode(s);
				 }				
				 if(s.equalsIgnoreCase(nodename)&& node2.isLeaf()&&AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){ 
					 mytree.setSelectionPath(new TreePath(node2.getPath()));
					 mytree.scrollPathToVisible(new TreePath(node2.getPath()));
					retTreePath=  new TreePath(node2.getPath());	
					hasEquals = true;
				 } 
			 }
			 // Second pass, used only when no leaf is selected: it looks for inner nodes. The
			 // first match in breadth-first order wins.
			 if(hasEquals==false){
				 while(e1.hasMoreElements() ) { 
					 DefaultMutableTreeNode node2 = (DefaultMutableTreeNode)e1.nextElement(); 
					  s = node2.toString();
					  if(s!=null){
						 s = TextUtil.converseRTLPhoneBookNode(s);
					  }
					  else{
						  s = lb.getOperation_3_Local();
					  }
					 if(s.equalsIgnoreCase(nodename)&& !node2.isLeaf()&& !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){ 
						 mytree.setSelectionPath(new  TreePath(node2.getPath()));
						 mytree.scrollPathToVisible(new TreePath(node2.getPath()));
						retTreePath=  new TreePath(node2.getPath());	
						return retTreePath;
					 } 
				 }
			 }		 
		}
		catch(Exception e){
			e.printStackTrace();
			log.info(e.getMessage());
		}		
		return retTreePath;
	}
	
	
	/**
	 * Returns null when the contact is not found or the read fails.
	 */
	public String[] getXmlContactGroup(String id){
		String[] ret = null;
		String strLocalPathName = "root/local" + "[@id=\""+id+"\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		XMLTool comm = null;
		try{
			comm =  new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});
			String[] strPropertiesName = {"group"};
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				HashMap map = (HashMap)(HashMap)list.get(0);		
				String group = (String)map.get("group");	
				ret = getGroups(group);
			}

		}catch(Exception e){
			e.printStackTrace();
			return ret;
			}
		finally{
			if (comm != null)
			{
				comm =null;
			}
			if (list != null)
			{
				list = null;
			}			
		}
		return ret;		
	}
	
	
	
	/**
	 * Returns one entry per contact, in document order. An entry may be null. An empty list is
	 * returned on failure.
	 */
	public List getXmlAllContactGroup(){
		List retList = new ArrayList();
		String[] groups = null;
		String strLocalPathName = "root/local" + "\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		XMLTool comm = null;
		try{
			comm =  new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});
			String[] strPropertiesName = {"group"};
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				for(int i=0;i<list.size();i++)
				{
					HashMap map = (HashMap)(HashMap)list.get(i);		
					String group = (String)map.get("group");	
					groups = getGroups(group);
					retList.add(groups);
				}								
			}	
				return retList;

		}catch(Exception e){
			e.printStackTrace();
			return retList;
			}
		finally{
			if (comm != null)
			{
				comm =null;
			}
			if (list != null)
			{
				list = null;
			}			
		}		
	}
	
	
	
	
	/**
	 * Returns each group's id and name, or null if the file cannot be read.
	 */
	public List getGroups()
	{
		List ret = null;
		XMLTool comm = null;
		try
		{			
			String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm =  new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});		 
			String[] strPropertiesName = {"id","name"};
			ret = comm.quertyNodePropertiesValueByPath("root/group",strPropertiesName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
		}
		finally
		{
			if (comm != null)
			{
				comm = null;
			}
		}
		return ret;
	}
	
	/*
	 * 设置详细信息
	 */
	public void setContactDetailInfo() {
		try{
			AppFrame appFrame= AppFrame.getAppFrameInit();
			PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
		JTable boxTable =phoneBookPanel.boxTable;
		TelBookTableModel defaultTableModel =phoneBookPanel.defaultTableModel;
		int rows[] = boxTable.getSelectedRows();
		StringBuffer detail = new StringBuffer();
		int rowsLen =0 ;
		if(rows!=null){
			rowsLen = rows.length;
		}
		if (rowsLen > 0) {
		    //只选中一条记录时才允许编辑
			if(rowsLen==1){
				phoneBookPanel.editContactButton.setEnabled(true);
			}	
			else{
				phoneBookPanel.editContactButton.setEnabled(false);
			}
		    phoneBookPanel.delContactButton.setEnabled(true);			
			// Only the first selected row is shown in the detail area.
			int row = rows[0];
			detail.append(" " + lb.getOperation_4_Name()
					+ ": " + defaultTableModel.getValueAt(row, 0)+"\r\n");	
			detail.append(" " + lb.getOperation_4_MobileNumber()
					+ ": " + defaultTableModel.getValueAt(row, 1));
			// The column layout depends on the book. The local book has six columns, ending with
			// remarks at column 5. A USIM card has email at column 2. Other books show only name
			// and number.
			if(phoneBookPanel.groupType.equalsIgnoreCase("local")){
				detail.append("\r\n " + lb.getOperation_4_OfficeNumber()
				+ ": " + defaultTableModel.getValueAt(row, 2)+"\r\n");
				detail.append(" " + lb.getOperation_4_HomeNumber()
					+ ": " + defaultTableModel.getValueAt(row, 3)+"\r\n");
				detail.append(" " + lb.getOperation_4_EmailAddress()
					+ ": " + defaultTableModel.getValueAt(row, 4)+"\r\n");
				detail.append(" " + lb.getOperation_4_Remarks()
				+ ": " + defaultTableModel.getValueAt(row, 5));
			}		
			else if(phoneBookPanel.simCardType.equalsIgnoreCase("usim")){
				detail.append("\r\n " + lb.getOperation_4_EmailAddress()
						+ ": " + defaultTableModel.getValueAt(row, 2));
			}
		
		phoneBookPanel.boxInfoArea.setText(new String(detail));
		phoneBookPanel.boxInfoArea.updateUI();	
		 }		
		 else{
			 phoneBookPanel.editContactButton.setEnabled(false);
			 phoneBookPanel.delContactButton.setEnabled(false);
			 // The send button is only disabled here. It is never enabled in this method.
			 phoneBookPanel.sendButton.setEnabled(false);
			 phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());			
		 }	
	}catch (Exception e)
	 {
		e.printStackTrace();
		log.info(e.getMessage());
	 }
	}
	

	
}
