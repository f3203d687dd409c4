package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;
import java.util.ArrayList;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;


public class TeleManageLocal
{
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    private CustomizeBean    cb = CustomizeInit.getCustomizeBean();

    private LanguageBean lb = CustomizeInit.getLanguageBean();



    public void freshLocalTreeFirst(PhoneBookPanel temp,TreePath defaultTreePath,JTree tree)
    {
    	log.info("freshLocalTree come in time: " + System.currentTimeMillis());
        // If any argument is null, nothing is refreshed.
        if(temp != null && defaultTreePath != null && tree != null)
        {
	        try
	           {
	    			delXmlEmptyGroup();
	    			
	    			DefaultTreeModel dtmodelFirst = getDefaultTreeModelFirst();
	    			log.info(" getDefaultTreeModel time:" + System.currentTimeMillis());
	        
			        tree.setModel(dtmodelFirst);
			        tree.updateUI();
			        tree.revalidate();
			        SmsContentPanel.expandTree(tree);
			        String nodeNameLocal = defaultTreePath.getLastPathComponent().toString();
	
			        // The limit check comes first, so a non-numeric accessMaxSize throws here and
			        // ends the refresh. Only a drag with dotToDot 3, once the SIM total reaches a
			        // nonzero limit, selects temp.nodeName instead of the default path's node.
			        if(getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize) && !PublicConfig.accessMaxSize.equals("0") && (temp.dotToDot == 3)&&temp.isDrag)
			        {
			            nodeNameLocal = temp.nodeName;
			        }
	
			        String selectTelbookName = "";
			        if(nodeNameLocal !=null)
			        {
			        	// Takes the text between the first '[' and the last '(', e.g.
			        	// "Group[Family(4)]" gives "Family". Without '(' this throws, and the
			        	// catch below skips the rest of the refresh.
			        	selectTelbookName = nodeNameLocal.substring(nodeNameLocal.indexOf('[') + 1, nodeNameLocal.lastIndexOf('('));
			        }
			        // An empty name falls back to the local label, so the check below then records
			        // defaultTreePath as localPath. Because of this, nodeNameLocal is never null
			        // past this point.
			        if(selectTelbookName.length()==0)
			        {
			            nodeNameLocal = lb.getOperation_3_Local();
			        }
			        temp.tree.setSelectionPath(defaultTreePath);
	
			        temp.appFrame.telBoolDefaultTreePath = defaultTreePath;
	
	                if(nodeNameLocal.indexOf(lb.getOperation_3_Local()) > -1)
	                {
			            temp.appFrame.localPath = defaultTreePath;
	                }
	
	               String str = defaultTreePath.getLastPathComponent().toString();
	
	                TelTreeCellRenderer telTreeCellRenderer1;
	
	                // The label of the default path's last node picks the icon order. Local and
	                // SIM swap the first and third images, and any other node uses the local image
	                // for both.
	                if(str.indexOf(lb.getOperation_3_Local()) > -1)
	                {
	                	
	                	 telTreeCellRenderer1 = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_file_open()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()));
	                }
	                else if(str.indexOf(lb.getOperation_3_Sim()) > -1)
	                {
	 
	                	 telTreeCellRenderer1 = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_file_open()));
	                }
	                else
	                {
	                	
	                	telTreeCellRenderer1 = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()));
	                }
	
			        tree.setCellRenderer(telTreeCellRenderer1);
			        tree.setRootVisible(false);
			        tree.updateUI();
			        tree.revalidate();
	
			        // Max ids are recomputed only after the new model is installed and rendered.
			        setMoblileMaxId();
			        setDeviceMoblileMaxId();
			        log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
			        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
			        log.info("freshLocalTree come out time: " + System.currentTimeMillis());
	            }
	            catch(Exception e)
	            {
	                e.printStackTrace();
	
	            }
		 }	
    }

    public ArrayList getLocalContactList()
    {
        ArrayList localContactList = null;
        String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        // This flag is set before the reader is built, and nothing here resets it afterwards.
        XMLTool.setImportExport(true);
        XMLTool comm = null;

        try
    	{
            comm = new XMLTool(xmlpath, "root",new String[]{"seqid"},new String[]{"1"});
            String localTotal = String.valueOf(getLocalTotal());
            String strroot = "root/local";
            localContactList  = (ArrayList)comm.quertyNodePropertiesValueByPath(strroot,strPropertiesName);
            return localContactList;
	    }
	    catch (Exception e)
	    {
            log.error(e.getMessage());
            e.printStackTrace();
            return localContactList;
        }
	    finally
	    {
            // the returned value is already taken; this only drops the local references
            if(null != comm)
            {
                 comm = null;
            }
            if(null != localContactList)
            {
                 localContactList = null;
            }
       }
    }
}
