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
import com.huawei.mobilePartner.gui.ui.telbookui.DragContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

public class TeleManageLocal {
    
    public void setBoxInfoArea(PhoneBookPanel p){
        try {
            int i = p.boxTable.getColumnCount();

            int[] right = p.boxTable.getSelectedRows();
            int s = -1;
            // With no row selected, the area shows the no-record text and no row is read.
            if (right.length <= 0) {
                p.boxInfoArea.setText(lb.getOperation_4_Norecord());
                p.boxInfoArea.updateUI();
                return;
            } else {
                s = right[0];
            }
            // mouse == 1 shows the row after the selection, except on the last row. mouse == -1
            // shows the row before it, except on the first row.
            if(p.mouse==1){
                if(s<p.boxTable.getRowCount()-1){
                    s = s+1;
                }                
            }
            if(p.mouse==-1){
                if(s!=0){
                    s = s-1;
                } 
            }
            String t = "";
            for (int j = 0; j < i; j++) {
                 // Only columns 0 to 5 get a label. Any further column is still printed, but
                 // without a label.
                 switch (j) {
                 case 0:
                     t += lb.getOperation_4_Name() + ": ";
                     break;
                 case 1:
                     t += lb.getOperation_4_MobileNumber() + ": ";
                     break;
                 case 2:
                     t += lb.getOperation_4_OfficeNumber() + ": ";
                     break;
                 case 3:
                     t += lb.getOperation_4_HomeNumber() + ": ";
                     break;
                 case 4:
                     t += lb.getOperation_4_EmailAddress() + ": ";
                     break;
                 case 5:
                     t += lb.getOperation_4_Remarks() + ": ";
                     break;
                 }
                 String str = p.defaultTableModel.getValueAt(s, j).toString();
                 if(j==1&&str.indexOf("+")>-1&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     // In a non-LTR layout, a number containing "+" loses its last character and
                     // gets "+" in front, so "123+" reads "+123". Columns 2 and 3 below follow the
                     // same rule.
                     str = "+"+str.substring(0,str.length()-1); 
                 }
                 if(j==2&&str.indexOf("+")>-1&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     str = "+"+str.substring(0,str.length()-1);
                 }
                 if(j==3&&str.indexOf("+")>-1&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     str = "+"+str.substring(0,str.length()-1);
                 }
                 // For a name shown right-to-left, a "+" at only one end is moved to the other
                 // end, so "+Ann" becomes "Ann+" and "Ann+" becomes "+Ann". A name with "+" at
                 // both ends, or only in the middle, is left as it is.
                 if(j==0&&str.indexOf("+")>-1&&(str.substring(0,1).indexOf("+")<=-1||str.substring(str.length()-1,str.length()).indexOf("+")<=-1)&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     if(str.substring(0,1).indexOf("+")>-1)
                         str = str.substring(1)+"+"; 
                     else if(str.substring(str.length()-1,str.length()).indexOf("+")>-1)
                         str = "+"+str.substring(0,str.length()-1);
                 }
                 t +=str+"\n" ;
            }
            p.boxInfoArea.setText(t);
            p.boxInfoArea.updateUI();
        } catch (Exception e) {
           e.printStackTrace();
           log.info(e.getMessage());
        }
    }
    int allCount = 0;
    XMLTool comm = null;
    public void moveLocalToLocal(String[] strIds,final String thisNodeStr ,int panelStatus) {
    	// A null id array or an empty target node ends the call without opening a progress bar or
    	// touching the drag lists.
    	if(strIds==null ||"".equals(thisNodeStr)){
    		return;
    	}
        try {
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            if (strIds != null && strIds.length > 0) {
                String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
                nodeName = TextUtil.converseRTLPhoneBookNode(nodeName);
                sourceNode = nodeName;
            }
            // These fields are set before the worker starts because its run method reads them
            // through TeleManageLocal.this.
            this.strIds = strIds;
            this.thisNodeStr = thisNodeStr;
            JProgressBarPanel.stopFlag = false;

            final JProgressBarPanel jProgressBar = new JProgressBarPanel(new javax.swing.JFrame(), 0, strIds.length);
            // Cancel is disabled when fewer than two contacts are being moved, since entry 0 is
            // not a contact.
            if(strIds.length<3)
            	JProgressBarPanel.canceljButton.setEnabled(false);
            JProgressBarPanel.jProgressBar.setString("0%");
            // Status 0 or 2 means move, so contacts leave the source group. Any other status
            // copies them.
            if(panelStatus==0||panelStatus==2){
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
                isDel=true;
            }else{
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
                isDel=false;
            } 
            thread = new Thread(new Runnable() {
                public void run() {
                	if(TeleManageLocal.this.strIds.length>1){
                		exportNum = 0;
                		succeedNum = 0;
                        // Entry 0 of strIds is never processed, so the contacts counted here and
                        // in the progress text are strIds.length - 1. With {"x", "7", "9"}, ids 7
                        // and 9 are handled and the label ends at "2/2" if both succeed.
                        for (int i = 1; i < TeleManageLocal.this.strIds.length; i++) {
                        	if(JProgressBarPanel.stopFlag){
                        		break;
                        	}
                        	boolean bool = false;
                        	
                            String id = TeleManageLocal.this.strIds[i];
                            if (isDel) {
                                bool = updateXmlGroupByMove(id, TeleManageLocal.this.sourceNode, TeleManageLocal.this.thisNodeStr, comm);
                                if (bool){
                                	succeedNum = succeedNum + 1;
                                	// In a move, exportNum only grows when isEquals is false, so
                                	// the target group count can rise by less than succeedNum.
                                	if (!isEquals) {
                                		exportNum = exportNum + 1;
                                	}
                                }
                            } else {
                                bool = updateXmlGroupByCopy(id, TeleManageLocal.this.sourceNode, TeleManageLocal.this.thisNodeStr, comm);
                                if (bool){
                                	succeedNum = succeedNum + 1;
                                	exportNum = exportNum + 1;
                                }
                            }
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/" + (TeleManageLocal.this.strIds.length-1));
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, TeleManageLocal.this.strIds.length-1));
                        }
                        // The XML file is written once after the loop, and only when at least one
                        // contact id was passed.
                        comm.saveFile();
                        jProgressBar.dispose();
                	}
                	
                    String strPropName = "count";
                    String id = getId(new TreePath(""));
                    String strSourceNodeName = "root/group[@name=\"" + setXmlGroup(sourceNode)+ "\"";
                    String strDestNodeName = "root/group[@id=\"" + id + "\"";
                    // The source group loses succeedNum only for a move, and only when the drag
                    // began on a tree leaf. The target gains exportNum only when a leaf is
                    // selected.
                    if(isDel){
                        if (AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf) {
                            updateGroupCount(strSourceNodeName, strPropName, -succeedNum);
                        }
                    }
                    if (!"".equals(TeleManageLocal.this.thisNodeStr)) {
                        if (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                            updateGroupCount(strDestNodeName, strPropName, exportNum);
                        }
                    }
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath();
            path += "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            if(panelStatus==0||panelStatus==2){
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + (strIds.length-1)+lb.getSuccessed()+succeedNum,
                        "", JOptionPane.OK_CANCEL_OPTION);
            }else{
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + (strIds.length-1)+lb.getSuccessed()+succeedNum,
                        "", JOptionPane.OK_CANCEL_OPTION);
            }             
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }finally{
        	AppFrame.getAppFrameInit().phoneBookPanel.dragFromDeviceDataList.clear();
        	AppFrame.getAppFrameInit().phoneBookPanel.dragFromLocalDataList.clear();
        	AppFrame.getAppFrameInit().phoneBookPanel.dragFromSimDataList.clear();
        	if(comm !=null){
        		comm = null;
        	}
        }
    }

    /**
     * The map must hold the application frame under the key "frame".
     */
    public void moveContact(String[] ids,String group,HashMap map,int status){
    	
    	AppFrame frame = (AppFrame) map.get("frame");
    	new DragContactDialog(frame,status,ids,group);
    }
    
    
    List thisIds =new ArrayList();
    String thisNodeStr;
    String[] thisStrPropertiesName;
    XMLTool comm1 = null;
    /**
     * Each element of ids is a HashMap for one contact holding "id" and "group".
     * strPropertiesName[0..2] name the keys read for name, mobile number and office number.
     */
    public void moveLocalToSim(List ids, String nodeStr, String[] strPropertiesName,int panelStatus) {
        try{
        	// A null list, an empty node string or a null property-name array returns before
        	// simSelectIdList is reset.
        	if(ids==null ||"".equals(nodeStr)||strPropertiesName==null){
        		return;
        	}           
            PublicConfig.simSelectIdList =new StringBuffer();            
            this.thisIds = ids;
            this.thisNodeStr = nodeStr;
            this.thisStrPropertiesName = strPropertiesName;
            JProgressBarPanel.stopFlag = false;
            
            CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
            commonMethod.geterrdrag();
            final JProgressBarPanel jProgressBar = new JProgressBarPanel(new javax.swing.JFrame(), 0, thisIds.size());
            // Cancel is disabled when only one contact is sent.
            if(ids.size()<2)
            	JProgressBarPanel.canceljButton.setEnabled(false);
              JProgressBarPanel.jProgressBar.setString("0%");
	           // Only status 2 deletes the local contact after it reaches the SIM. Every other
	           // status copies.
	           if(panelStatus==2){
	                isDel=true;
	                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
	           }else{
	                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());	             
	                isDel=false;
	           }
	           xmlpath =ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
	            try {
	                XMLTool.setImportExport(true);
	                comm1 =new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
	            }catch(Exception er){
	            	er.printStackTrace();
	            }
	            
            
            thread = new Thread(new Runnable() {
           
                public void run() {
                    String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
                    nodeName = TextUtil.converseRTLPhoneBookNode(nodeName);
                    succeedNum = 0;
                    String id="0";
                    // When dragerr is set, no contact is sent, and succeedNum stays 0.
                    if(!AppFrame.getAppFrameInit().phoneBookPanel.dragerr){
	                    for (int i = 0; i < thisIds.size(); i++) {
	                    	if(JProgressBarPanel.stopFlag){
	                    		break;
	                    	}
	                        boolean bool = false;	                      
	                        HashMap map =(HashMap)thisIds.get(i);
	                        // An empty map is not sent and counts as a failure.
	                        if(map.size()>0){                  
		                        HashMap mapret =new HashMap();
		                        group =(String)map.get("group");	                       
		                        id = (String)map.get("id");
		                        mapret.put("name", map.get(thisStrPropertiesName[0]));
		                        mapret.put("mobileNumber",map.get(thisStrPropertiesName[1]));
		                        mapret.put("officeNumber",map.get(thisStrPropertiesName[2]));
		                        try{
		                        	bool = SaveTelToSimXML.savePhone(mapret);
		                        }catch(Exception er){
		                        	er.printStackTrace();
		                        }
	                        }
	                       
	                        
	                        if (bool) {
	                            if (isDel){
	                            	// For a move, success now depends on deleting the local
	                            	// record. A contact saved to the SIM whose local node cannot
	                            	// be deleted is not counted in succeedNum.
	                            	bool = false;
		                                 String xmlpath ="";
		                                 String nodeName1 ="";
		                                 nodeName1 ="local";
		                                 String deletNode ="root" + "/"+nodeName1+ "[@" + "id"+ "=\"" + map.get("id")+ "\"";
		                                 group = comm1.getNodePropertiesValue(deletNode, "group");
		                                 bool =comm1.batchDeleteNode(deletNode);
		                                 if(bool){
			                                 String[] groups = getGroups(group);
			                                 int groupslen=0;
			                                 if(groups!=null)groupslen = groups.length; 
			                                 if (groupslen > 0) {
					                            String strPropName = "count";
					                            String strLocalNodeName = "root/total";
					                            for (int m = 0; m < groups.length; m++) {
					                                String strNodeName = "root/group[@name=\""+ groups[m] + "\"";
					                                // Each group listed on the contact loses one from
					                                // its count, while root/total below drops by one per
					                                // contact, not per group.
					                                updateGroupCountToDoc(strNodeName,strPropName, -1, comm1);
					                                
					                                String nodeGroup = groups[m].trim();
					                                // The cached contact list of a group is rebuilt
					                                // without this contact's id. The local group is only
					                                // rebuilt while a tree leaf is selected.
					                                if (!nodeGroup.equalsIgnoreCase(TeleManageLocal.this.lb.getOperation_3_Local()) || AppFrame .getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
					                                	ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(nodeGroup);
					                                	if(arr!=null){
					                                		ArrayList retArr =new ArrayList();
					                                		for(int j=0;j<arr.size();j++){
					                                			HashMap contmap = (HashMap)arr.get(j);
					                                			String destid = (String) contmap.get("id");
					                                			if(destid!=null&&!destid.equalsIgnoreCase((String)map.get("id"))){
					                                				retArr.add(contmap);
					                                			}
					                                		}
					                                		PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);
					                                	}
					                                }
					                            }
					                            updateGroupCountToDoc(strLocalNodeName, strPropName, -1, comm1);
				                             }
			                                 if (!nodeName.equalsIgnoreCase(TeleManageLocal.this.lb.getOperation_3_Local()) || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
			                                	 // A contact with an empty group value leaves the
			                                	 // current node's cached list untouched.
			                                	 if(!"".equals(group)){
			                                		 ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(nodeName);
			                                		 ArrayList retArr =new ArrayList();
			                                		 for(int j=0;j<arr.size();j++){
			                                			 HashMap contmap = (HashMap)arr.get(j);
			                                			 String destid = (String) contmap.get("id");
			                                			 if(!destid.equalsIgnoreCase((String)id)){
			                                				 retArr.add(contmap);
			                                			 }
			                                		 }
			                                		 PhoneBookPanel.localGroupContact.put(nodeName, retArr);
			                                	 }
			                                  }
		                                 }
	                            }
	                        }
	                        
	                        if (bool){
	                        	succeedNum = succeedNum + 1;
	                       	}
	                        
	                       
	                        JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/" + thisIds.size());
	                        JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
	                        // SIM card is full: close the progress bar and end this worker thread
	                        if(getSimCardTotal()>=Integer.parseInt(PublicConfig.accessMaxSize)){
	                        	jProgressBar.dispose();
	                        	thread.stop();
	                        }
	                    }
	                    
                    }
                    // The XML file is saved once after the loop, including when the loop was
                    // cancelled or skipped.
                    comm1.saveFile();
                    jProgressBar.dispose();  
                    thread.stop();
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath();
            path += "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            
            	   // The closing message reports the full SIM whenever the SIM total is at or
            	   // above the limit at this point, whether or not this run filled it.
            	   if(getSimCardTotal()>=Integer.parseInt(PublicConfig.accessMaxSize)){
                       PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getProgrss_Device_is_full()+lb.getSuccessed()+succeedNum,
                    		   "", JOptionPane.OK_CANCEL_OPTION);
            	   }else{
		            if(panelStatus==2){                	
		                // Unlike moveLocalToLocal, every list element is a contact, so the total
		                // shown is thisIds.size().
		                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + thisIds.size()+lb.getSuccessed()+succeedNum,
		                		"", JOptionPane.OK_CANCEL_OPTION);
		            }else{
		                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + thisIds.size()+lb.getSuccessed()+succeedNum,
		                		"", JOptionPane.OK_CANCEL_OPTION);
		            }    
            	   }
        }catch(HeadlessException er){
        	er.printStackTrace();
        }finally{
        	if(comm1!=null)
        		comm1=null;
        }
        // This reset runs only when the method returns normally or after a HeadlessException. Any
        // other exception propagates past it once the finally block has run.
        PublicConfig.simSelectIdList = new StringBuffer();
    }
    
    int succeedNum = 0;
    boolean isDel =false;
    String group="";
    Thread thread;
    String path = "";
    String[] strIds;
    String sourceNode ="";
    String xmlpath = "userdata/telbook/LocalTelBook.xml";
    int exportNum = 0;
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);  
    /**
     * Read by the move loop in moveLocalToLocal to decide whether a moved contact adds to the
     * target group count.
     */
    public boolean isEquals=false;
}
