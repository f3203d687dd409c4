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
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.awt.ComponentOrientation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Group operations on the local phone book XML, plus label and orientation setup for the phone
 * book panel's menus and buttons.
 */
public class TeleManageLocal
{
	private LanguageBean lb= CustomizeInit.getLanguageBean();
	
	String xmlpath = "userdata/telbook/LocalTelBook.xml";
    
    /**
     * Entries from this class go to the logger registered under ExcelToXmlUtil, not under
     * TeleManageLocal.
     */
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
    /**
     * Renames to map's "name" every group whose name matches no entry of nodeNameList, unless that
     * name is already used by a group. Name comparisons ignore case throughout. Returns the
     * "count" attribute of the last renamed group, or "" when nothing is renamed. Errors are
     * printed, logged and rethrown to the caller.
     */
    public String  updateGroup_outTree(HashMap map, List nodeNameList) throws Exception
    {
      	String returnflag = "";
    
    	HashMap groupInfo;
    	String nodeName, strGroup, updateName;
        List listNodeValue = null;
        List listNodeValue2 = null;
    	XMLTool comm = null;
        try
        {
        	// This local shadows the field of the same name. The file is resolved under
        	// ParameterConfigServer.userdata_dir.
        	String xmlpath = ParameterConfigServer.userdata_dir+ "userdata/telbook/LocalTelBook.xml";
        	XMLTool.setImportExport(true);
        	comm = new XMLTool (xmlpath,"root",new String[] {"seqid"},new String[] {"1"});//通过本地文件建立
            String strPropertiesName[] = new String[] {"name","count"};
            nodeName = "root/group" ;//设置group节点信息和要查询的属性名称
            // The same query runs twice so that the inner scan over listNodeValue2 keeps its own
            // iterator, separate from the outer loop's.
            listNodeValue=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            listNodeValue2=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            
            for(Iterator it2 = listNodeValue.iterator();it2.hasNext();)
            {          
                groupInfo = (HashMap)it2.next();
                strGroup = (String)groupInfo.get("name");
                // Both flags start over for each group. A match on one group does not carry over
                // to the next.
                boolean dotEquals = false,newequals = false; 
                String strG="";
                // The whole list is always scanned. A single case-insensitive match marks the
                // group as known.
                for(Iterator it3 = nodeNameList.iterator();it3.hasNext();)
                {
                	strG =  (String)it3.next();
                	if(strG.equalsIgnoreCase(strGroup))
                	{
                		dotEquals = true;
                    }
                	
                }	
                if(!dotEquals)
                {
                	// Checks whether the target name already exists, including the group being
                	// examined. For example, renaming "Work" to "work" counts as a clash.
                	for(Iterator it4 = listNodeValue2.iterator();it4.hasNext();)
                    {
                		HashMap groupInfo2 = (HashMap)it4.next();
                		String g2 = (String)groupInfo2.get("name");
                		if(g2.equalsIgnoreCase((String)map.get("name")))
                        {
                    		newequals = true;
                        }
                		
                    }
                	if(!newequals)
                    {
        	        	updateName = map.get("name").toString();
                    	// The group is addressed by its current name, so a name containing a
                    	// double quote changes the path expression.
                    	nodeName = "root/group[@name=\""+ strGroup +"\"" ;//设置group节点信息
                    	comm.updateNodePropertiesValue(nodeName, "name", updateName);//更新分组名称
                    	returnflag = (String)groupInfo.get("count");
                    }
                	else
                    {
                    	// When the target name is taken, the group is deleted only if its name is
                    	// the empty string. Any other group is left as it is.
                    	if("".equals(strGroup))
                        {
                    		nodeName = "root/group[@name=\""+ strGroup +"\"" ;//设置group节点信息
                        	comm.deleteNode(nodeName);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	log.info(e.getMessage());
        	throw e;
        }
        finally
        {
        	
        	// These locals are reset whether the method returns or throws.
        	comm = null;
        	listNodeValue = null;
        	listNodeValue2 = null;
        }
        return returnflag;
    }  
    
    String  path = "";
    /**
     * For every non-empty group missing from nodeNameList, calls updateXmlContactGroup with the
     * group and map's "name". Returns that call's result for the last such group, or false if
     * there is none. Errors are printed, logged and rethrown.
     */
    public boolean  updateGroupContact_outTree(HashMap map, List nodeNameList) throws Exception
    {
      	boolean returnflag = false;
    	
    	HashMap groupInfo = null;
    	String nodeName, strGroup;
        List listNodeValue = null;
        List listNodeValue2 = null;
    	XMLTool comm = null;
        try
        {
        	String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        	XMLTool.setImportExport(true);
        	comm = new XMLTool (xmlpath,"root",new String[] {"seqid"},new String[] {"1"});//通过本地文件建立
            
        	String strPropertiesName[] = new String[] {"name","count"};
            nodeName = "root/group" ;//设置group节点信息和要查询的属性名称
            listNodeValue=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            listNodeValue2=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            
            String nodName="";
            // Declared outside the loop, so once any group sets it, it stays true for the rest of
            // the call.
            boolean newequals = false; 
            for(Iterator it2 = listNodeValue.iterator();it2.hasNext();)
            {          
                groupInfo = (HashMap)it2.next();
                strGroup = (String)groupInfo.get("name");
                // A null or empty group name gives length 0, and that group is skipped entirely.
                int nameLen = 0;
                if(strGroup != null)
                {
                	nameLen = strGroup.length();
                }

                if(nameLen > 0 )
                {
                    boolean dotEquals = false; 
                    for(int i=0;i< nodeNameList.size(); i++)
                    {
                    	nodName = "";
                    	nodName = (String)nodeNameList.get(i);
                		if(nodName.equalsIgnoreCase(strGroup))
                		{
                    		dotEquals = true;
                    		// The duplicate check runs only for groups that do appear in
                    		// nodeNameList. It runs once for each matching list entry, which
                    		// leaves the result the same.
                    		for(Iterator it4 = listNodeValue2.iterator();it4.hasNext();)
                    		{
                    			HashMap groupInfo2 = (HashMap)it4.next();
                    			String g2 = (String)groupInfo2.get("name");
                    			if(g2.equalsIgnoreCase((String)map.get("name")))
                    			{
                    				newequals = true;
                    			}
                    		}
                        }
                    	
                    }
                    // Each unmatched group overwrites returnflag, so an earlier true can become
                    // false.
                    if(!dotEquals)
                    {
                    	returnflag = updateXmlContactGroup(strGroup, map.get("name").toString());
                     
                    }
                    
                }
            }
    		XMLTool.setImportExport(true);
    		new XMLTool();
    		// Stored in the instance field path, which is replaced on every call. The calls below
    		// pass backslash-slash and then backslash as the text to turn into "/".
    		path = XMLTool.getClassPath()+"/config/images/";
    		path = TextUtil.replaceStr1(path, "\\/", "/");
    		path = TextUtil.replaceStr1(path, "\\", "/");
    		// The warning comes after the loop, so any updates have already been applied by the
    		// time the user sees it.
    		if(newequals)
    		{
    			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,lb.getPrompt_exists_group(),"", JOptionPane.WARNING_MESSAGE);
    		}
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	log.info(e.getMessage());
        	throw e;
        }
        finally
        {
        	
        	comm = null;
        	listNodeValue = null;
        	listNodeValue2 = null;
        }
        return returnflag;
    }   
    
    /**
     * Fixed third argument of 1. The initial true is always replaced by updateGroupCount's result.
     */
    public static boolean updateGroupCount1(String strNodeName,String strPropertiesName)
    {
    	boolean returnflag = true;
    	returnflag = TeleManageLocal.updateGroupCount( strNodeName, strPropertiesName,1);
        return returnflag;
    }
    
    /**
     * Sets the orientation, labels and tooltips of the phone book panel's popup menu items, tree
     * menu items and toolbar buttons from the current LanguageBean.
     */
    public void setMenuItemLable()
    {
        try
        {
            PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
            // Orientation is applied only when lb is set. The label calls further down use lb
            // either way.
            if(lb != null)
            {
            // Only an "LTR" layout style, in any case, gives left-to-right. Any other value,
            // including null, falls through to right-to-left.
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
            	// applyComponentOrientation also sets the orientation of any child components, so
            	// a menu's nested items follow their parent.
            	phoneBookPanel.menuItemNewContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemDeleteContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemEditContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemCallContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

            	phoneBookPanel.menuItemRemoveContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menu5.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem51.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem52.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemImport.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemExportSelect.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemExportAll.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
               
            	phoneBookPanel.menuItemNewContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemDeleteContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemCallContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemEditContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemRemoveContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menu50.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem501.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem502.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.scrollMenuItemImport.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemExportSelect1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemExportAll1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeAdd.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeDel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeEdit.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem41.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeItemAdd.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeItemDel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeItemEdit.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem42.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendSms.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	
            	
            	phoneBookPanel.newContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.editContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.delContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.searchButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                
            	
            }
            else
            {
            	// This branch must list the same components as the left-to-right branch, or the
            	// skipped ones keep their earlier orientation.
            	phoneBookPanel.menuItemNewContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemDeleteContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemEditContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemCallContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

            	phoneBookPanel.menuItemRemoveContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menu5.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem51.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem52.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemImport.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemExportSelect.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemExportAll.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

            	phoneBookPanel.menuItemNewContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemDeleteContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemCallContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemEditContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemRemoveContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menu50.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem501.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem502.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.scrollMenuItemImport.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemExportSelect1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemExportAll1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeAdd.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeDel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeEdit.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem41.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeItemAdd.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeItemDel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeItemEdit.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem42.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendSms.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	
            	phoneBookPanel.newContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.editContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.delContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.searchButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	
            }
            }
            
            
            // The unnumbered items and their "1" counterparts, such as menuItemNewContact and
            // menuItemNewContact1, get the same text. The same holds for menu5/menu50,
            // menuItem51/menuItem501 and menuItem52/menuItem502.
            phoneBookPanel.menuItemNewContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
            phoneBookPanel.menuItemDeleteContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
            phoneBookPanel.menuItemEditContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
            phoneBookPanel.menuItemCallContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());

            phoneBookPanel.menuItemRemoveContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
            phoneBookPanel.menu5.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
            phoneBookPanel.menuItem51.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
            phoneBookPanel.menuItem52.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
            phoneBookPanel.menuItemImport.setLabel(lb.getOperation_4_MouseRighKeytMenu_Import());
            phoneBookPanel.menuItemExportSelect.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
            phoneBookPanel.menuItemExportAll.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());

            phoneBookPanel.menuItemNewContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
            phoneBookPanel.menuItemDeleteContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
            phoneBookPanel.menuItemCallContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());
            phoneBookPanel.menuItemEditContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
            phoneBookPanel.menuItemRemoveContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
            phoneBookPanel.menu50.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
            phoneBookPanel.menuItem501.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
            phoneBookPanel.menuItem502.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
            phoneBookPanel.scrollMenuItemImport.setLabel(lb.getOperation_4_MouseRighKeytMenu_Import());
            phoneBookPanel.menuItemExportSelect1.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
            phoneBookPanel.menuItemExportAll1.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());
            // treeAdd/treeItemAdd, treeDel/treeItemDel, treeEdit/treeItemEdit and
            // menuItem41/menuItem42 share the same group-menu texts.
            phoneBookPanel.treeAdd.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup());
            phoneBookPanel.treeDel.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup());
            phoneBookPanel.treeEdit.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup());
            phoneBookPanel.menuItem41.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_SendTextMessage());
            phoneBookPanel.treeItemAdd.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup());
            phoneBookPanel.treeItemDel.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup());
            phoneBookPanel.treeItemEdit.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup());
            phoneBookPanel.menuItem42.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_SendTextMessage());

            // These two are set with setText rather than setLabel.
            phoneBookPanel.sendSms.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
            phoneBookPanel.sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
            
            
            
            // Toolbar buttons get their text as tooltips, reusing the context-menu strings.
            phoneBookPanel.newContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_NewContact());
            phoneBookPanel.editContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_EditContact());
            phoneBookPanel.delContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
            phoneBookPanel.sendButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_Send());
            phoneBookPanel.sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
            phoneBookPanel.searchButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Search());
            phoneBookPanel.callContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_CallContact());
        }
        catch (Exception e)
        {
        	// Unlike the update methods, any failure here is only printed and logged, and the
        	// method returns normally. Components after the failing call keep their previous text.
        	e.printStackTrace();
        	log.info(e.getMessage());
        	
        }
    }
    

}
