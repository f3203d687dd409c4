package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

// Local phone book operations: moving contacts between the local book and the
// SIM or device, and filtering or re-grouping local contacts in the XML store.
public class TeleManageLocal
{
    String path = "";
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    List thisIds = new ArrayList();
    String thisNodeStr;
    String[] thisStrPropertiesName;
    int succeedNum = 0;
    boolean isDel = false;
    String group = "";
    Thread thread;
    String xmlpath = "userdata/telbook/LocalTelBook.xml";
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
    public boolean isEquals = false;
    //this will hold the XML operation.
    XMLTool comm1 = null;

    //This function is used to drag&Local contact from source to SimContext
	public void moveLocalToSim(List ids, String nodeStr, String[] strPropertiesName, int keyInt)
	{
	    try
	    {
	        // Only an empty nodeStr stops the call here. A null nodeStr passes this check.
	        if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
	        {
	            return;
	        }
	        // The SIM selection buffer is reset both before the run and after it.
	        PublicConfig.simSelectIdList = new StringBuffer();
	        thisIds = ids;
	        thisNodeStr = nodeStr;
	        thisStrPropertiesName = strPropertiesName;
	        // Clears any cancel request left from an earlier run. Otherwise the loop below would
	        // end before its first contact.
	        JProgressBarPanel.stopFlag = false;
	        CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	        commonMethod.geterrdrag();

	        //Message for the user aboutthe progress status of the Drag&Drop
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds.size());
	        //Disable the cancel button if for drag of single record 
	        if(ids.size() < 2)
	        {
	          // With a single contact there is nothing left to cancel once the run has started.
	          JProgressBarPanel.canceljButton.setEnabled(false);
	        }
	        JProgressBarPanel.jProgressBar.setString("0%");
	        // keyInt 2 means a move: each contact is deleted from the local book once it is saved.
	        // Any other value copies the contact and leaves the local book unchanged.
	        if (keyInt == 2)
	        {
	            isDel = true;
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
	        }
	        else
	        {
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
	            isDel = false;
	        }
	        xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
	        //this will create an instance for XML function calles during this cyclic operation.
	        try
            {
                // One XMLTool is opened before the thread starts. Every deletion in the loop edits
                // this same document, and it is written only once, by saveFile after the loop.
                XMLTool.setImportExport(true);
                comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
	        //Start a new thread for the Drag & Drop operation
	        thread = new Thread(new Runnable()
	        {
	            public void run()
	            {
	                // The tree node is read once when the thread starts, so changing the selection
	                // during the run does not change which cached list is filtered.
	                String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
	                nodeName = TextUtil.converseRTLPhoneBookNode(nodeName);
	                succeedNum = 0;
	                String id = "0";
	                /**If any error While Drag photo from XML to SIM context should not drag records into SIM.
                     *About this flag value we check while Implementing Dragging method
                     */
                    if(!AppFrame.getAppFrameInit().phoneBookPanel.dragerr)
                    {
		            for (int i = 0; i < thisIds.size() && !JProgressBarPanel.stopFlag; i++)
		            {
		                boolean bool = false;
		                HashMap map = (HashMap) thisIds.get(i);
		                //If there is any contacts in the list, initiate the sim task
		                if (map.size() > 0)
		                {
		                    HashMap mapret = new HashMap();
		                    group = (String) map.get("group");
		                    id = (String) map.get("id");
		                    // strPropertiesName must hold at least two keys: the name first and
		                    // the mobile number second.
		                    mapret.put("name", map.get(thisStrPropertiesName[0]));
		                    mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
		                    mapret.put("officeNumber", map.get("officeNumber"));
		                    //Include the e-mail address only if the SIM phone book configuration has it
		                    CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
		                    // The SIM column configuration is read again for each contact. The
		                    // email check ignores case and matches any column containing "email".
		                    String telColumnConfig = commonMethod.getPhonebookMemoryBySM();
		                    if (telColumnConfig.toLowerCase().indexOf("email") != -1)
		                    {
		                        mapret.put("emailAddress", map.get("emailAddress"));
		                    }

		                    try
		                    {
		                        //Phone with the key value pair and call the method savePhone and save
		                        bool = SaveTelToSimXML.savePhone(mapret);
		                    }
		                    catch (Exception e)
		                    {
		                        e.printStackTrace();
		                    }
		                }
		                //If the phone was saved successfully and this is a move, delete it from the local XML
		                if (bool && isDel)
		                {
		                    //To Update data in local telephonebook source XML.
		                    bool = false;
		                    String xmlpath = "";
		                    String root = "";
		                    //get root
		                    root = "local";
		                    String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";
		                    // Reads the group list from the XML before the node is deleted,
		                    // because it cannot be read afterwards. This value replaces the one
		                    // taken from the contact map above.
		                    group = comm1.getNodePropertiesValue(deletNode, "group");
		                    //Batch delete a node.
		                    bool = comm1.batchDeleteNode(deletNode);
		                    if (bool)
		                    {
		                        // Each group of the removed contact loses one from its count, and
		                        // root/total loses one once. For example, a contact in two groups
		                        // gives two group decrements and one total decrement.
		                        String[] groups = getGroups(group);
		                        int groupslen = 0;
		                        if (groups != null)
		                        {
		                            groupslen = groups.length;
		                        }
		                        if (groupslen > 0)
		                        {
		                            String strPropName = "count";
		                            String strLocalNodeName = "root/total";
		                            for (int m = 0; m < groups.length; m++)
		                            {
		                                String tempGroups = groups[m];
		                                //if "groups" have ",or '
		                                if (tempGroups.indexOf("\"") > -1 || tempGroups.indexOf("'") > -1)
		                                {
		                                    // XPath 1.0 has no escape for a quote inside a string
		                                    // literal, so a name with quotes is split and joined
		                                    // with concat(). For example, a'b becomes
		                                    // concat('a',"'",'b').
		                                    tempGroups = tempGroups.replace("\"", "[\"]");
		                                    tempGroups = tempGroups.replace("'", "',\"'\",'");
		                                    tempGroups = tempGroups.replace("[\"]", "','\"','");
		                                    tempGroups = "concat('" + tempGroups + "')";
		                                    tempGroups = tempGroups + "]";
		                                }
		                                else
		                                {
		                                    // A name with no quote character can be wrapped in
		                                    // double quotes as it is.
		                                    tempGroups = "\"" + tempGroups + "\"";
		                                }
		                                String strNodeName = "root/group[@name=" + tempGroups;
		                                updateGroupCountToDoc(strNodeName, strPropName, -1, comm1);
		                                //UI refreshment 
		                                String nodeGroup = groups[m].trim();
		                                // The cached list of each group is filtered so the panel
		                                // stops showing the moved contact. This is skipped for the
		                                // Local node unless a leaf is selected.
		                                if ((!nodeGroup.equalsIgnoreCase(lb.getOperation_3_Local())) || (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
		                                {
                                            ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(nodeGroup);                                                         
                                            if (arr != null)
                                            {
                                                ArrayList retArr = new ArrayList();                                                                                                               
                                                for(int j=0;j<arr.size();j++)
                                                {
                                                	HashMap contmap = (HashMap)arr.get(j);
                                                	String destid = (String)contmap.get("id"); 
                                                	//while Dragging XMLparser not unique
                                                	if (destid != null)
                                                    {
                                                        if(!destid.equalsIgnoreCase((String)map.get("id")))
                                                        {
                                                            retArr.add(contmap);
                                                        }
                                                    }
                                                }
                                                PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);                                                
		                                    }
		                                }
		                            }
		                            updateGroupCountToDoc(strLocalNodeName, strPropName, -1, comm1);
		                        }
		                        // The same filtering is done for the node shown in the tree,
		                        // matched by the id read from the contact map.
		                        if ((!nodeName.equalsIgnoreCase(lb.getOperation_3_Local())) || (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
		                        {
		                            if (!"".equals(group))
		                            {                 			                        	
		                                ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(nodeName);		                                		                                
		                                ArrayList retArr = new ArrayList();
		                                for(int j=0;j<arr.size();j++)
		                                {	                                	
		                                	HashMap contmap = (HashMap)arr.get(j);			                                	
		                                	String destid = (String)contmap.get("id");
		                                	if(!destid.equalsIgnoreCase(id))
		                                	{                                    	
		                                		retArr.add(contmap);                                    	
		                                	}
		                                }			                                
		             	                PhoneBookPanel.localGroupContact.put(nodeName, retArr);
                                    }
                                }
		                    }
		                }
		                //If bool value is true, the succeedNum is incremented
		                if (bool)
		                {
		                    succeedNum++;
		                }
		                // Shows succeeded over requested, for example 3/10, and the bar shows the
		                // matching percentage.
		                JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(succeedNum)) + "/" + thisIds.size());
		                JProgressBarPanel.jProgressBar.setValue(succeedNum);
		                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
		                //If the Sim card count exceeds the maximim count, then exit.
		                if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
		                {
		                    jProgressBar.dispose();
		                    break;
		                }
		            }
	         }
                    //save all the files using the saveFile method
		            comm1.saveFile();
		            //dispose the progress status
		            jProgressBar.dispose();
		            //stop the thread
		            thread.stop();
	         }
	       });
	        //Drag&Drop Thread start         
	        thread.start();
	        jProgressBar.setVisible(true);
	        XMLTool.setImportExport(true);
	        new XMLTool();
	        path = XMLTool.getClassPath() + "/config/images/";
	        path = TextUtil.replaceStr1(path, "\\/", "/");
	        path = TextUtil.replaceStr1(path, "\\", "/");
	        // The same full check chooses the summary text, using succeedNum as it stands when
	        // setVisible returns.
	        if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
	        {
	            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getProgrss_Device_is_full() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	        }
	        else
	        {
	            if (keyInt == 2)
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	            else
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	        }
	    }
	    catch (HeadlessException e)
	    {
	        e.printStackTrace();
	    }
	    finally
        {
            if (comm1 != null)
            {
               comm1 = null;
            }
        }
	    PublicConfig.simSelectIdList = new StringBuffer();
	}

    /**
     * Copies or moves local contacts to the device phone book on a worker thread. Only the name
     * and mobile number are sent, and keyInt 2 means a move.
     */
    public void moveLocalToDevice(List ids, String nodeStr, String[] strPropertiesName, int keyInt)
	{
	    if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
	    {
	        return;
	    }

	    PublicConfig.deviceSelectIdList = new StringBuffer();
	    try
	    {
	        thisIds = ids;
	        thisNodeStr = nodeStr;
	        thisStrPropertiesName = strPropertiesName;
	        JProgressBarPanel.stopFlag = false;
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds.size());
	        JProgressBarPanel.jProgressBar.setString("0%");
	        if (keyInt == 2)
	        {
	            isDel = true;
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
	        }
	        else
	        {
	            isDel = false;
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
	        }
	        final Thread thread = new Thread(new Runnable()
	        {
	            public void run()
	            {
	                succeedNum = 0;
	                for (int i = 0; i < thisIds.size() && !JProgressBarPanel.stopFlag; i++)
	                {
	                    boolean bool = false;
	                    HashMap map = (HashMap) thisIds.get(i);
	                    if (map.size() > 0)
	                    {
	                        HashMap mapret = new HashMap();
	                        mapret.put("name", map.get(thisStrPropertiesName[0]));
	                        mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
	                        try
	                        {
	                            bool = SaveTelToDeviceXML.savePhone(mapret);
	                        }
	                        catch (Exception e)
	                        {
	                            e.printStackTrace();
	                        }
	                    }
	                    if (bool && isDel)
	                    {
	                        bool = false;
	                        String xmlpath = "";
	                        String root = "";
	                        // Unlike the SIM path, a new XMLTool is opened for each contact being
	                        // deleted.
	                        xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
	                        root = "local";
	                        try
	                        {
	                            XMLTool.setImportExport(true);
	                            comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	                        }
	                        catch (Exception e1)
	                        {
	                            e1.printStackTrace();
	                        }
	                        String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";
	                        bool = comm1.deleteNode(deletNode);
	                        if (bool)
	                        {
	                            String[] groups = getGroups(group);
	                            int groupslen = 0;
	                            if (groups != null)
	                            {
	                                groupslen = groups.length;
	                            }
	                            if (groupslen > 0)
	                            {
	                                String strPropName = "count";
	                                String strLocalNodeName = "root/total";
	                                for (int m = 0; m < groups.length; m++)
	                                {
	                                    String strNodeName = "root/group[@name=\"" + groups[m] + "\"";
	                                    updateGroupCount(strNodeName, strPropName, -1);
	                                }
	                                updateGroupCount(strLocalNodeName, strPropName, -1);
	                            }
	                        }
	                    }
	                    if (bool)
	                    {
	                        succeedNum++;
	                    }
	                    JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(succeedNum)) + "/" + thisIds.size());
	                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
	                    // Stops once the device count reaches its maximum. Both values are kept as
	                    // strings and parsed on every pass.
	                    if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize))
	                    {
	                        jProgressBar.dispose();
	                        break;
	                    }
	                }
	                jProgressBar.dispose();
	            }
	        });
	        thread.start();
	        // The summary below reads succeedNum after setVisible returns, as in the SIM path.
	        jProgressBar.setVisible(true);
	        if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize))
	        {
	            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getProgrss_Device_is_full() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	        }
	        else
	        {
	            if (keyInt == 2)
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	            else
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	        }
	        PublicConfig.deviceSelectIdList = new StringBuffer();
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        log.info(e.getMessage());
	    }

	}

    /**
     * Returns the cached contacts of a group, filtered by a search text.
     * @param conGroup
     *            Group name.
     *
     * @param selectCOndition
     *            Text with which the contacts are filtered; "" returns all of them
     *
     * @return List
     *            The contacts that contain the text
     */
    public List getXmlContactByGroup(String conGroup, String selectCOndition) 
    {
        List retList = new ArrayList();
        //when filter phone condition ="",put all local phone into list.
        List list2 = new ArrayList();
        XMLTool.setImportExport(false);
        try
        {
            //getting list of local phonebooks contacts.
            list2 = (ArrayList) PhoneBookPanel.localGroupContact.get(conGroup);            
            if ("".equals(selectCOndition)) //依据过滤条件得到的联系人明细;
            {
                // With an empty filter the cached list object itself is returned, not a copy.
                retList = list2;
            }
            else if (list2 != null)
            {
                retList = new ArrayList();
                for (int i = 0; i < list2.size(); i++)
                {
                    HashMap map = (HashMap) list2.get(i);
                    String name = (String) map.get("name");
                    String mobileNumber = (String) map.get("mobileNumber");
                    String officeNumber = (String) map.get("officeNumber");
                    String homeNumber = (String) map.get("homeNumber");
                    String emailAddress = (String) map.get("emailAddress");
                    String remark = (String) map.get("remark");
                    // Fields are joined with | so one search text is matched against all of them,
                    // ignoring case. A null field is joined as the text null.
                    String str = name + "|" + mobileNumber + "|" + officeNumber + "|" + homeNumber + "|" + emailAddress + "|" + remark;
                    if ("".equals(str))
                    {
                        continue;
                    }
                    // 检查该条纪录是否包含filter
                    if (str.toLowerCase().indexOf(selectCOndition.toLowerCase()) > -1)
                    {
                        retList.add(map);
                    }

                }
                return retList;
            }

        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (comm1 != null)
            {
               comm1 = null;
            }
            // Clearing these locals does not affect retList, which holds its own reference.
            if(list2 != null)
            {
                list2 = null;
            }
        }
        return retList;
    }

    /**
     * Counts contacts that pass the same filter as getXmlContactByGroup.
     */
    public int getSelectedGroupCount(String conGroup, String selectCOndition)
    {
        int ret = 0;
        ret = getXmlContactByGroup(conGroup, selectCOndition).size();
        return ret;
    }

    /**
     * update phone group of the selected phones in General Phone Book.
     * @param conGroup
     *            Group properties.
     *
     * @param destGroup
     *            Text String into which the group of a particular contact should be changed into
     *
     * @return boolean. True - Saved ; False - Not saved
     *
     *
     */
    public boolean updateXmlContactGroup(String conGroup, String destGroup)
    {
        boolean ret = false;
        String[] groups = (String[]) null;
        //xml relative path.
        String strLocalPathName = "root/local\"";
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        try
        {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
            //look up the group name from the group id
            String groupId = getId(new TreePath(""));
            String strNodeName = "root/group[@id=\"" + groupId + "\"";
            conGroup = comm.getNodePropertiesValue(strNodeName, "name");
            //get the group from the list
            if (list.size() > 0)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    // This local hides the public isEquals field, which this method never sets.
                    boolean isEquals = false;
                    HashMap map = (HashMap) list.get(i);
                    String group = (String) map.get("group");
                    String id = (String) map.get("id");
                    groups = getGroups(group);
                    StringBuffer sb = new StringBuffer();
                    int groupslen = 0;
                    if (groups != null)
                    {
                        groupslen = groups.length;
                    }
                    //if group is found is list
                    if (groupslen > 0)
                    {
                        // reform the group list
                        for (int j = 0; j < groupslen; j++)
                        {
                            // Group names are compared after both pass through setXmlGroup,
                            // ignoring case.
                            if (setXmlGroup(conGroup).equalsIgnoreCase(setXmlGroup(groups[j])))
                            {
                                // An empty destGroup removes the contact from conGroup instead of
                                // renaming it.
                                if (!"".equals(destGroup))
                                {
                                    sb.append(setXmlGroup(destGroup));
                                }
                                else
                                {
                                    sb.append("");
                                }
                                isEquals = true;
                            }
                            else
                            {
                                sb.append(groups[j]);
                            }
                        }
                    }
                    String destGroupName = "";
                    // Only contacts that belonged to conGroup are rewritten. ret keeps the result
                    // of the last update and stays false when no contact matched.
                    if (isEquals)
                    {
                        // 更改联系人所属组
                        destGroupName = new String(sb);
                        String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                        //update the group in the XML document
                        ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
                    }
                }
                // All updates are written in one save, and only when the local list is not empty.
                comm.saveFile();
            }
        }
        catch (Exception e)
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
            if(list != null)
            {
                list = null;
            }
        }
        return ret;
    }

}
