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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Local phone book group handling: deleting, checking, moving and copying contacts
 * between groups, counting group members, and tree selection helpers.
 */
public class TeleManageLocal {
    String path = "";
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    String group = "";
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	public boolean isEquals = false;

	/**
	 * 当联系人组名修改时，在XML配置文件中找到此组包含的联系人，进行相应的修改
	 * @param conGroup
	 * @param destGroup
	 */	
	public boolean updateDelGroupXmlContactGroup(String conGroup ,String destGroup,XMLTool comm){
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local\"";
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);	
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	        if(list.size()>0){
	           for(int i=0;i<list.size();i++){
	        	   // This local shadows the isEquals field, so this method leaves the field
	        	   // unchanged.
	        	   boolean isEquals = false;
	        	   HashMap map = (HashMap)list.get(i);
	        	   String group = (String)map.get("group");
	        	   String id = (String)map.get("id");
	        	   groups = getGroups(group);
	               StringBuffer sb = new StringBuffer();
	               int groupslen = 0;
	               if(groups!=null) 
	           		groupslen = groups.length;
                   if(groupslen>0){
                	   for(int j=0;j<groupslen;j++){
	                      // conGroup is compared with the setXmlGroup form of each stored group. A
	                      // matching entry is replaced by the encoded destGroup, or dropped when
	                      // destGroup is empty. Other entries are kept as stored.
	                      if(conGroup.equalsIgnoreCase(setXmlGroup(groups[j]))){
	                    	  //////////////////////修改XML文件
	                    	  if(!"".equals(destGroup))
	                    		  sb.append(setXmlGroup(destGroup));
	                    	  else
	                    		  sb.append("");
	                    	  isEquals = true;
	                      }
	                      else
	                      {
	                    	  sb.append(groups[j]);
	                      }
                   }
	               }
	               // Only contacts that held conGroup are rewritten. ret holds the result of the
	               // last rewrite and stays false when no contact matched.
	               if(isEquals){
	                   //修改XML文件
	                   String destGroupName = "";
	                   destGroupName = new String(sb);
	                   String strLocalNodeName = "root/local[@id=\"" + id + "\"";
		      	       ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
		                            "group", destGroupName);
	               }
	           }
		  }
		}catch(Exception e){
			e.printStackTrace();
			log.info(e.getMessage());
		}finally{
			if(list!=null){list = null;}
		}
		return ret;
	}
	

	
	/**
	 * 删除XML配置文件中名称为空的联系人组结点，并重新设置图片路径
	 */	
	public boolean deleteXmlEmptyGroupByPrompt(){
		boolean returnflag  = true;
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}		
        // The empty name targets the group node whose name attribute is empty.
        String nodeName ="";//group
		try{
   	        //删除XMLTree中结点
        	String strNodeName = "root/group[@name=\""+nodeName+"\"";
        	returnflag = comm.deleteNode(strNodeName);
        }catch(Exception ex){
        	log.info(ex.getMessage());
        	ex.printStackTrace();
        }finally{
        	if(comm!=null){ comm = null; }
        }
        // The path field is left holding the images directory under the class path, with its
        // separators rewritten to forward slashes.
        XMLTool.setImportExport(true);
        XMLTool tool = new XMLTool(); 
        path = XMLTool.getClassPath()+"/config/images/";
    	path = TextUtil.replaceStr1(path,"\\/","/");
    	path = TextUtil.replaceStr1(path,"\\","/");
		return returnflag;
	}
	
	public boolean delXmlEmptyGroup(){
		boolean returnflag = false;
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List groupList = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}	
		String[] strPropertiesName = {"name"};
		try{
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			if(groupList != null){
				// Every group with an empty name is deleted. returnflag holds the result of the
				// last delete, or false if none was empty.
				for(int n=0;n<groupList.size();n++){
					String nodeName ="";
					HashMap map = (HashMap)groupList.get(n);
					if(map != null){
					   //group
					   nodeName = (String) map.get("name");
					   if("".equals(nodeName)){
		       	           //删除XMLTree中结点
					   	   try{
					       	String strNodeName = "root/group[@name=\""+nodeName+"\"";
					       	returnflag = comm.deleteNode(strNodeName);
					       }catch(Exception ex){
					    	  ex.printStackTrace();
					       }
					   }
					}
				}
				// The finally block still runs after this return.
				return returnflag;
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		}finally{
			if(comm!=null){ comm = null; }
			if(groupList!=null){ groupList = null; }
		}
		return returnflag;
	}
	
	public boolean isGroupRepeat(String conGroupName){
		boolean returnflag = false;
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List groupList = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}	
		String[] strPropertiesName = {"name"};
		try{
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			if(groupList != null){
				for(int n=0;n<groupList.size();n++){
					String nodeName ="";
					HashMap map = (HashMap)groupList.get(n);
					if(map != null){
					   //group
					   nodeName = (String) map.get("name");
					   // The match ignores case and compares against the stored name as is. The
					   // loop does not stop early, and the result is true if any group matches.
					   if(conGroupName.equalsIgnoreCase(nodeName)){
					   	  returnflag = true;
					   }
					}
				}
				return returnflag;
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		}finally{
			if(comm!=null){ comm = null; }
			if(groupList!=null){ groupList = null; }
		}
		return returnflag;
	}
	
	/**
	 * 更新XML配置文件中此联系人信息的联系人组名，将此联系人从原来的组中删除,并移动到目标联系人组中
	 * @param conGroup
	 * @param destGroup
	 */	
	public boolean updateXmlGroupByMove(String id,String conGroup ,String destGroup,XMLTool comm){
		boolean ret = false;
		// The public isEquals field is reset and then set true when the contact already belongs to
		// destGroup, so it reports that after the call.
		isEquals = false;
		String[] groups = null;
		String[] destGroups = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);	
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	        if(list.size()>0){
	        	boolean hasExistsDestSame = false;
	        	HashMap map = (HashMap)list.get(0);
	        	String group = (String)map.get("group");
	        	// A contact with no group gets destGroup as its only entry.
	        	if("".equals(group)){
	        		destGroups = new String[1];
	        		destGroups[0] = destGroup;
	        	}else{
		            groups = getGroups(group);
		            int groupslen = 0;
		            if(groups!=null) 
		        		groupslen = groups.length;
		            // The extra last slot takes destGroup, or "" when the contact already belongs
		            // to it. Empty slots are skipped when the string is rebuilt.
		            destGroups = new String[groupslen+1];
		            // When the drag starts on the local root rather than on a leaf, the contact
		            // keeps all its groups and only gains destGroup. Here destGroup is encoded but
		            // groups[i] is compared as stored, unlike the branch below, which encodes both
		            // sides.
		            if(conGroup.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)
		            {
		            	if(groupslen>0){
		                	   for(int i=0;i<groupslen;i++)
		                	   {
		                		   destGroups[i] = groups[i];
		     	                  if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i]))
		     	                  {
		     	                	  hasExistsDestSame = true;
		     	                	  isEquals = true;
		     	                  }
		                	   }
		                }
		            	if(!hasExistsDestSame)
		            	{
		            		 destGroups[groupslen] = destGroup;
		            	}else
		            	{
		            		 destGroups[groupslen] = "";
		            	}
		            }
		            else
		            {
		                if(groupslen>0){
		             	   for(int i=0;i<groupslen;i++){
		             		   destGroups[i] = groups[i];
		  	                   if(setXmlGroup(destGroup).equalsIgnoreCase(
		  	                		   setXmlGroup(groups[i]))){
		  	                	   isEquals = true;
		  	                	   hasExistsDestSame = true;
		  	                   }
		  	                   // The source group's slot is blanked rather than removed, so the
		  	                   // rebuild loop skips it and the move drops the contact from
		  	                   // conGroup.
		  	                   if(setXmlGroup(conGroup).equalsIgnoreCase(setXmlGroup(groups[i]))){
		  	                	   destGroups[i] = "";
		  	                   }
		             	   }
		                }
		                if(!isEquals){
		                	destGroups[groupslen] = destGroup;
		                }else
		                {
		                	destGroups[groupslen] = "";
		                }
		            }
	        	}
                //destGroup
                if(!hasExistsDestSame){
                	//修改XML文件
                	StringBuffer sb = new StringBuffer();
                	String destGroupName = "";
                	for(int j=0;j<destGroups.length;j++){
                		// The local-root label is written into the group string only while
                		// treeSelectLeaf is set.
                		if(!"".equals(destGroups[j])&&
                				(!destGroups[j].equalsIgnoreCase(lb.getOperation_3_Local())||
                						AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
                		sb.append(setXmlGroup(destGroups[j]));
                	}
                	destGroupName = new String(sb);
          	        String strLocalNodeName = "root/local[@id=\"" + id + "\"";
          	        ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
		                    "group", destGroupName);
		         
		          // These steps keep PhoneBookPanel.localGroupContact in step with the XML only
		          // after a successful update. The list for destGroup must already exist in that
		          // map.
		          if(ret){
		        	  if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
		        			  AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
		        		  //更新LocalGroupContact成员
		            	  if(!"".equals(destGroup)){
		            		  ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
		            		  arr.add(map);
		            		  //destGroup
		            		  PhoneBookPanel.localGroupContact.put(destGroup, arr);
		               	  }
		        	  }
		        	  if(!conGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
		        			  AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf){
		        		  if(!"".equals(conGroup)){
		                	  //conGroup
		                	  ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(conGroup);
		                	  // The source list is rebuilt without every entry whose id matches
		                	  // this contact, ignoring case.
		                	  ArrayList retArr = new ArrayList();
		                	  for(int i=0;i<arr.size();i++){
		                		  HashMap contmap = (HashMap)arr.get(i);
		                		  String destid = (String)contmap.get("id");
		                		  if(!destid.equalsIgnoreCase(id)){
		                			  retArr.add(contmap);
		                		  }
		              		    }
		                		 PhoneBookPanel.localGroupContact.put(conGroup, retArr);
		                	  }
		        	  }
		          }
                }
	        }
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(list!=null){list = null;}
		}
		return ret;
	}
	
	/**
	 * 更新XML配置文件中此联系人信息的联系人组名,将此联系人从在原来的组不删除,移动到目标联系人组中
	 * @param conGroup
	 * @param destGroup
	 */	
	
	public boolean updateXmlGroupByCopy(String id,String conGroup ,String destGroup,XMLTool comm){
		// This method resets isEquals but never sets it, so it is always false afterwards.
		isEquals = false;
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);	
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	        if(list.size()>0){
	        	boolean isDestEquals = false;
	        	HashMap map = (HashMap)list.get(0);
	        	String group = (String)map.get("group");
	        	// A contact with no groups can never already hold destGroup, so the copy always
	        	// proceeds for it.
	        	if(!"".equals(group)){
		            groups = getGroups(group);
		            int groupslen = 0;
		            if(groups!=null) 
		        		groupslen = groups.length;
		            if(groupslen>0){
		             	for(int i=0;i<groupslen;i++)
		             	{
		  	                  if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i]))
		  	                  {
		  	                	   isDestEquals = true;
		  	                	   break;
		  	                  }
		             	}
		            }
	        	}
                if(!isDestEquals){
                	//修改XML文件
                	StringBuffer sb = new StringBuffer();
                	String destGroupName = "";
                	int groupslength = 0;
                	groups = getGroups(group);
        	        if(groups!=null)
        	        	groupslength = groups.length;
        	        if(groupslength>0)
        	        {
        	        	for(int j=0;j<groupslength;j++){
        	        		// Empty entries and any existing destGroup entry are dropped, and
        	        		// destGroup is appended last. For example, stored groups A and B
        	        		// copied to A give the encoded A and B, and the A is not repeated.
        	        		if(!"".equalsIgnoreCase(groups[j])&&!setXmlGroup(destGroup).equalsIgnoreCase(groups[j])){
        	        			sb.append(setXmlGroup(groups[j]));
        	        		}
        	        	}
        	        }
	                if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
	                		AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
	                {
	                	sb.append(setXmlGroup(destGroup));
	                }
                	destGroupName = new String(sb);
          	        String strLocalNodeName = "root/local[@id=\"" + id + "\"";
          	        ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
		                    "group", destGroupName);
          	        //destGroup
		            if(ret){
		        	  // Only the destination list gains the contact, because a copy leaves it in
		        	  // conGroup.
		        	  if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
		        			  AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
		        		  //更新LocalGroupContact成员
		            	  if(!"".equals(destGroup)){
		            		  ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
		            		  arr.add(map);
		            		  //destGroup
		            		  PhoneBookPanel.localGroupContact.put(destGroup, arr);
		               	  }
		            	  }
		            }
                }
	        }
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(list!=null){list = null;}
		}
		return ret;
	}
	
	public HashMap getGroupCount(){
		HashMap retMap = new HashMap();
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}	
		
		String[] strPropertiesName = {"name"};
		String[] strPropertiesGroup = {"group"};
		List groupList = null;
		List telGroupsList = null;
		try{
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			telGroupsList = comm.quertyNodePropertiesValueByPath("root/local", strPropertiesGroup);
			if(groupList != null){
				int[] groupCount = new int[groupList.size()];
				String[] groupsName= new String[groupList.size()];
				
				for(int n=0;n<groupList.size();n++){
					String nodeName ="";
					HashMap map = (HashMap)groupList.get(n);
					if(map != null){
					   //group
					   nodeName = (String) map.get("name");
					   groupsName[n] = nodeName;
					   groupCount[n] = 0;
				       if(telGroupsList != null){
				    	    for(int m=0;m<telGroupsList.size();m++){
							   String telGroups ="";
							   HashMap telGroupsmap = (HashMap)telGroupsList.get(m);
							   if(telGroupsmap != null){
								   telGroups = (String) telGroupsmap.get("group");
								   String[] groups = getGroups(telGroups);
								   if(groups != null){
									 for(int l=0;l<groups.length;l++){
									   // Both sides pass through setXmlGroup and are compared
									   // ignoring case. A contact listing the same group twice is
									   // counted twice.
									   if(setXmlGroup(groups[l])
									   		.equalsIgnoreCase(setXmlGroup(nodeName))){
										  groupCount[n]++;  
									   }
								   }
								}
							  }
						   }   	
				       }
				}
				// Counts are stored as strings keyed by group name. Groups whose names are
				// identical share one key, and the later count wins.
				retMap.put(groupsName[n], String.valueOf(groupCount[n]));
			  }
			  return retMap;
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		} finally{
			if(comm!=null){ comm = null; }
			if(groupList!=null){ groupList = null; }
			if(telGroupsList!=null){telGroupsList = null; }
		}
		// An empty map is returned when the group query yields null or anything throws.
		return retMap;
	}
	
	 public TreePath setTreeSelection(String nodename,DefaultTreeModel treeModel,JTree mytree){
		 // The path of a fresh lone node is returned when nothing matches or when the model or
		 // tree is null.
		 TreePath retTreePath = new TreePath(new DefaultMutableTreeNode().getPath());
	  if(!(treeModel == null)&&!(mytree == null)){
		  try{
			   DefaultMutableTreeNode myroot=(DefaultMutableTreeNode)treeModel.getRoot();
			   // Two enumerations are taken because each can be walked only once. The second
			   // serves the non-leaf pass.
			   Enumeration e=myroot.breadthFirstEnumeration();  //先遍历一遍，为找到联系人用
			   Enumeration e1=myroot.breadthFirstEnumeration();
			   String s=null;
			   boolean haseEquals = false;
			   //节点中可能带有(RTL)
	           if(nodename!=null){
	        	   // Both the target and each node's text go through converseRTLPhoneBookNode, so
	        	   // RTL forms still match.
	        	   nodename = TextUtil.converseRTLPhoneBookNode(nodename);
	           }
			   // This pass runs for leaves only while treeSelectLeaf is set. It does not stop at a
			   // match, so the last matching leaf in breadth-first order stays selected.
			   while(e.hasMoreElements()){
				   DefaultMutableTreeNode node2=(DefaultMutableTreeNode)e.nextElement();
				   s=(String)node2.toString();
				   if(s != null){
					   s = TextUtil.converseRTLPhoneBookNode(s);
				   }
				   if(s.equalsIgnoreCase(nodename)&&node2.isLeaf()
						   &&AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
					   mytree.setSelectionPath(new TreePath(node2.getPath()));
					   mytree.scrollPathToVisible(
							   new TreePath(node2.getPath()));	
					   retTreePath = new TreePath(node2.getPath());
					   haseEquals = true;
				   }
			   }
			   //从本地名称找到组名称
			   if(!haseEquals){ 
				   while(e1.hasMoreElements()){
					   DefaultMutableTreeNode node2=(DefaultMutableTreeNode)e1.nextElement();
					   s=(String)node2.toString();
					   if(s != null){
						   s = TextUtil.converseRTLPhoneBookNode(s);
					   }else{
						   // A node with null text is treated as the local root label.
						   s = lb.getOperation_3_Local();
					   }
					   if(s.equalsIgnoreCase(nodename)&&!node2.isLeaf()
							   &&!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
						   mytree.setSelectionPath(new TreePath(node2.getPath()));
						   mytree.scrollPathToVisible(new TreePath(node2.getPath()));
						   retTreePath = new TreePath(node2.getPath());
						   break;
					   }
				   }
			   }
		  }catch(Exception e){
			   e.printStackTrace();
			   log.info(e.getMessage());
		  }
		   return retTreePath;
      }
	  return retTreePath;
    }
		
	/*
	 * 获取此联系人的组名称一组
	 */
	public String[] getXmlContactGroup(String id){
		// null is returned when no contact has this id or when reading fails.
		String[] ret = null;
        String strLocalPathName = "root/local[@id=\"" + id + "\"";
        String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list1 = null;
        XMLTool comm = null;
		try{
			 // Each call opens its own XMLTool on the local phone book file.
			 comm = new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
	    	 String[] strPropertiesName = {"group"};
			 list1 = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	         if(list1.size()>0){
	          HashMap map = (HashMap)list1.get(0);
	          String group = (String)map.get("group");
	          ret = getGroups(group);
	         }
		}catch(Exception e){
			e.printStackTrace();
        }finally{
        	if(comm!=null){ comm=null;}
        	if(list1!=null){list1 = null;}
        }
		return ret;
	}
}
