/*
 * Reacts to selection changes in the message-folder tree of an SMS panel. For each newly selected
 * node it picks an icon renderer, works out which folder the node stands for from its label and
 * its parent's label, loads that folder's messages into the panel's table, and records the choice
 * in shared static flags. Labels are compared with the localized strings from SmsContentPanel.lb,
 * so local, SIM and device folders are told apart by text alone. While
 * SmsTableTransferHandler.treeFlag is set, a selection only records the path and adjusts colours
 * and the cursor; no messages are loaded.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 这个类描述了短信界面中左侧树形结构内的节点点击之后的事件方法
 */
public class SmsTreeSelectionListener implements TreeSelectionListener
{
    /**
     * Leaves smsPanel null, but valueChanged and the helpers dereference smsPanel, so only
     * instances built with the panel constructor can handle tree events.
     */
    public SmsTreeSelectionListener()
    {
        
    }
    
    /**
     * Returns the stored smstree when one is set; otherwise returns a fresh instance from the
     * no-argument constructor, without storing it in smstree.
     */
    public static SmsTreeSelectionListener getSmsTreeInstance()
    {
            if (smstree == null)
            {
                    return new SmsTreeSelectionListener();
            }
            else
            {
                    return smstree;
            }
    }    
	/**
	 * Binds the listener to the panel whose buttons, search field, status area and table are
	 * updated on every selection.
	 */
	public SmsTreeSelectionListener(SmsContentPanel smsPanel)
	{
		this.smsPanel = smsPanel;
	}
        /**
         * Static, so other classes see it: true only after the local Draft folder is selected, and
         * false after any other folder.
         */
        public static boolean draftFlag = false;
	protected SmsContentPanel smsPanel = null;
	public JTree tree;
	public LogConfig log = Log.getLog(SmsTreeSelectionListener.class);
    /**
     * Set to "device" when a device folder or the device root is loaded, and to "" for local and
     * SIM folders.
     */
    public static String smsDevice = "";//判断选中的树的节点是否是手机端的
    public static SmsTreeSelectionListener smstree = null;
    /**
     * Only ever set to "Device", when the device inbox is loaded; it is never cleared here.
     */
    public static String devciceFlage ="";
    /**
     * Supplies the image file names joined to the images directory path when the tree renderers
     * are built.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * Shared holder of the SIM inbox and outbox lists read when a SIM folder is loaded.
     */
    CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    
    /**
     * Nothing in this class changes this field, so the body of valueChanged runs only while it
     * keeps its initial 0.
     */
    private int temp = 0;
    /**
     * Holds the same code as PublicConfig.simMenuListValue: local Draft 0, Important 1, Deleted 2,
     * Inbox 3, Reports 4, Outbox 5; SIM Inbox 6 and Outbox 7; device Inbox 8 and Outbox 9; SIM
     * root 12; device root 13; local root 14.
     */
    public static String smsTreeNodeFlag ="";//记录选择树节点的标志

    /**
     * 这个方法描述了左侧树形结构内发生改变后的事件执行情况
     * @param e 树节点选择事件
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        // Builds the images directory from the class path. The path goes through
        // TextUtil.replaceStr1 twice, once with a backslash-slash pattern and once with a lone
        // backslash, both replaced by a forward slash, before image names are appended.
        XMLTool.setImportExport(true);
        String path = XMLTool.getClassPath()+ "/config/images/";
    	path = TextUtil.replaceStr1(path, "\\/", "/");
    	path = TextUtil.replaceStr1(path, "\\", "/");
    	if(temp == 0){
    	// Resets the selection count and disables the per-message buttons before the new folder is
    	// loaded, so nothing stays enabled for a message from the previous folder.
    	SmsListSelectionListener.selectionCount = 0;
        smsPanel.delSmsButton.setEnabled(false);
        smsPanel.sendSmsButton.setEnabled(false);
        smsPanel.callSmsButton.setEnabled(false);
        smsPanel.replySmsButton.setEnabled(false);
        smsPanel.forwardSmsButton.setEnabled(false);
        smsPanel.field.setText("");		
		// The event source is the tree itself, kept in the field so the helpers work on the same
		// tree.
		tree = (JTree) e.getSource();
		DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();
		// No node is selected, for example when the selection is cleared, so nothing more is done.
		if (selectionNode == null)
				return;
                //选择任意的树节点后鼠标样式控制
                tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // Runs before the drag check so that the selection path is recorded and recoloured
                // even during a drag.
                setSelectNodeValue(tree, selectionNode);
            // A drag from the message table is in progress. The folder is not loaded; for every
            // node except Draft, Important and Deleted, the cursor is set back to the default
            // before returning.
            if (SmsTableTransferHandler.treeFlag)
            {
                String nodeName = selectionNode.toString();
                if(nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())
                    || nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())
                    || nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
                {
                }
                else
                {
                    tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
                return;                    
            }
//	     根据当前选择的节点设置树的图标渲染器
		if (tree.getLastSelectedPathComponent().toString().equals(
				SmsContentPanel.lb.getOperation_3_Local()))
		{
			// The four renderer branches differ only in their last two flags: the Local root gets
			// true,false, the exact Sim and Device roots get false,true, and any other node,
			// including a SIM label with a suffix, gets false,false.
			tree.setCellRenderer(new SmsTreeRenderer(Tools.pictureLevelRetroflexion(path+cb.getImages_local()),Tools.pictureLevelRetroflexion(path+cb.getImages_inbox()), Tools.pictureLevelRetroflexion(path+cb.getImages_outbox()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_draft()), Tools.pictureLevelRetroflexion(path+cb.getImages_favorite()), Tools.pictureLevelRetroflexion(path+cb.getImages_trash()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_report()), Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()), true,false));
		}
		else if (tree.getLastSelectedPathComponent().toString().equals(
				SmsContentPanel.lb.getOperation_3_Sim()))
		{                    
			tree.setCellRenderer(new SmsTreeRenderer(Tools.pictureLevelRetroflexion(path+cb.getImages_local()),Tools.pictureLevelRetroflexion(path+cb.getImages_inbox()), Tools.pictureLevelRetroflexion(path+cb.getImages_outbox()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_draft()), Tools.pictureLevelRetroflexion(path+cb.getImages_favorite()), Tools.pictureLevelRetroflexion(path+cb.getImages_trash()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_report()), Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()), false,true));
		}
		else if (tree.getLastSelectedPathComponent().toString().equals(
				SmsContentPanel.lb.getOperation_3_Device()))
		{
			tree.setCellRenderer(new SmsTreeRenderer(Tools.pictureLevelRetroflexion(path+cb.getImages_local()),Tools.pictureLevelRetroflexion(path+cb.getImages_inbox()), Tools.pictureLevelRetroflexion(path+cb.getImages_outbox()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_draft()), Tools.pictureLevelRetroflexion(path+cb.getImages_favorite()), Tools.pictureLevelRetroflexion(path+cb.getImages_trash()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_report()), Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()), false,true));		
		}
		else
		{
			tree.setCellRenderer(new SmsTreeRenderer(Tools.pictureLevelRetroflexion(path+cb.getImages_local()),Tools.pictureLevelRetroflexion(path+cb.getImages_inbox()), Tools.pictureLevelRetroflexion(path+cb.getImages_outbox()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_draft()), Tools.pictureLevelRetroflexion(path+cb.getImages_favorite()), Tools.pictureLevelRetroflexion(path+cb.getImages_trash()), 
	                Tools.pictureLevelRetroflexion(path+cb.getImages_report()), Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()), false,false));
		}
		// Relies on the renderer just installed being a DefaultTreeCellRenderer; the cast fails
		// otherwise.
		DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)tree.getCellRenderer();
        // The mac and custom skins keep their own selection colours; every other skin gets the
        // configured background and white text.
        if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
            cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
            cell.setTextSelectionColor(Color.WHITE);
        }

		// Leaves are concrete folders, identified by their own label together with their parent's
		// label. Inner nodes are the Local, SIM and Device roots, which load every message of that
		// store.
		if (selectionNode.isLeaf())
		{
			// Local folders read their messages from fixed XML files under
			// ParameterConfigServer.userdata_dir. Only these branches store that file path in
			// SmsConfigInfo.SaveSelectNodePath.
			if (selectionNode.getParent().toString().equals(
					SmsContentPanel.lb.getOperation_3_Local()))
			{
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName;
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
					{
						smsDevice = "";
							setDragDisable();
							// setSmsTableModel must run before changeLinstener and
							// setBoxInfoContent, because both read the smsPanel.rowContent it
							// replaces. Run in the other order, the search field would filter the
							// old rows and the status line would show the old count.
							setSmsTableModel("local",
					            		ParameterConfigServer.userdata_dir +"userdata/sim/LocalInbox.xml");
							changeLinstener();
			            	setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
			            	draftFlag = false;
			                setSmsMenu();
			                PublicConfig.simMenuListValue = "3";
							smsTreeNodeFlag = "3";
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir +"userdata/sim/LocalInbox.xml";
					}
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
					{		
						smsDevice = "";
						setDragDisable();
						setSmsTableModel("local",
					            		ParameterConfigServer.userdata_dir +"userdata/sim/LocalSendBox.xml");
						changeLinstener();
			            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
			            draftFlag = false;
			            setSmsMenu();
		                PublicConfig.simMenuListValue = "5";
						smsTreeNodeFlag = "5";		   
						SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir +"userdata/sim/LocalSendBox.xml";
					}
					// Draft, Important and Deleted skip setDragDisable, matching the three names
					// left alone by the drag check at the top of valueChanged.
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
					{                            
						smsDevice = "";
						setSmsTableModel("local",
					            		ParameterConfigServer.userdata_dir +"userdata/sim/LocalDraft.xml");
						changeLinstener();
			            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft());
			            // The only branch that sets draftFlag to true.
			            draftFlag = true;
                        setSmsMenu();
		                PublicConfig.simMenuListValue = "0";
						smsTreeNodeFlag = "0";	 
						SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir +"userdata/sim/LocalDraft.xml";
					}
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
					{
						smsDevice = "";
						setSmsTableModel("local",
					            		ParameterConfigServer.userdata_dir +"userdata/sim/LocalFavorite.xml");//LocalFavorite.xml
						changeLinstener();
			            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Important());
			            draftFlag = false;
			            setSmsMenu();
		                PublicConfig.simMenuListValue = "1";
						smsTreeNodeFlag = "1";	      
						SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir +"userdata/sim/LocalFavorite.xml";
					}
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
					{
						smsDevice = "";
						setSmsTableModel("local",
					            		ParameterConfigServer.userdata_dir +"userdata/sim/LocalTrash.xml");//LocalTrash.xml
						changeLinstener();
			            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Deleted());
			            draftFlag = false;
			            setSmsMenu();
	                    PublicConfig.simMenuListValue = "2";
						smsTreeNodeFlag = "2";	    
						SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir +"userdata/sim/LocalTrash.xml";
					}
					if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Reports()))
					{
						smsDevice = "";
						setDragDisable();
						setSmsTableModel("local",
					            		ParameterConfigServer.userdata_dir +"userdata/sim/LocalReport.xml");
						changeLinstener();
			            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Reports());
			            draftFlag = false;
			            setSmsMenu();
	                    PublicConfig.simMenuListValue = "4";
						smsTreeNodeFlag = "4";
						SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir +"userdata/sim/LocalReport.xml";
					}
			}
			// Matches a parent whose label contains "(" and begins with the SIM label. substring
			// takes the first getOperation_3_Sim().length() characters of the parent label, so the
			// SIM label followed by a parenthesised suffix loads the same SIM folders as the bare
			// SIM parent below.
			if (selectionNode.getParent().toString().indexOf("(")>-1 && (SmsContentPanel.lb.getOperation_3_Sim().equals(
					selectionNode.getParent().toString().substring(0,
							SmsContentPanel.lb.getOperation_3_Sim().length()))))
			{
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName;
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
				{
	            		// Unlike the outbox branch, this branch leaves smsDevice for
	            		// setSmsTableModel to clear.
	            		setDragDisable();
						setSmsTableModel("sim_Inbox","");
						changeLinstener();
		            	setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
		            	draftFlag = false;
		            	setSmsMenu();
	                    PublicConfig.simMenuListValue = "6";
						smsTreeNodeFlag = "6";
				}
				else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
				{
					smsDevice = "";
					setDragDisable();
					setSmsTableModel("sim_Outbox","");
					changeLinstener();
		            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
		            draftFlag = false;
		            setSmsMenu();
	                PublicConfig.simMenuListValue = "7";
					smsTreeNodeFlag = "7";
				}
			}
			// Exact (case-sensitive) match of the parent with the SIM label. Its folders use the
			// same in-memory lists and codes 6 and 7 as the suffixed SIM parent above.
			if (selectionNode.getParent().toString().equals(
					SmsContentPanel.lb.getOperation_3_Sim()))
			{
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName; // "Inbox"或者"Outbox"
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
				{
					setDragDisable();
					setSmsTableModel("sim_Inbox","");
					changeLinstener();
					
	            	setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
	            	draftFlag = false;
	            	setSmsMenu();
                    PublicConfig.simMenuListValue = "6";
					smsTreeNodeFlag = "6";
				}
				else if (nodeName.equals(SmsContentPanel.lb
						.getOperation_3_Outbox()))
				{
					smsDevice = "";
					
					setDragDisable();
					setSmsTableModel("sim_Outbox","");
					changeLinstener();
		            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
		            draftFlag = false;
		            setSmsMenu();
	                PublicConfig.simMenuListValue = "7";
					smsTreeNodeFlag = "7";		            
				}
			}  
			// Device folders are loaded from in-memory lists, so no file path is recorded. Setting
			// the codes before setSmsMenu makes no difference here, because setSmsMenu has an
			// empty body.
			if (selectionNode.getParent().toString().equals(
					SmsContentPanel.lb.getOperation_3_Device()))
			{
				String nodeName = selectionNode.toString();
				SmsConfigInfo.treeNodeName = nodeName; // "Inbox"或者"Outbox"
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
				{
					setDragDisable();
					setSmsTableModel("device_Inbox","");
					changeLinstener();
	            	setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
	            	draftFlag = false;
	            	setSmsMenu();
                    PublicConfig.simMenuListValue = "8";
					smsTreeNodeFlag = "8";
				}
				if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
				{
					setDragDisable();
					setSmsTableModel("device_Outbox","");
					changeLinstener();
		            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
		            draftFlag = false;
                    PublicConfig.simMenuListValue = "9";
					smsTreeNodeFlag = "9";
		            setSmsMenu();	            
				}

			}
		}
		else
		{
			// The root checks use equalsIgnoreCase, unlike the case-sensitive parent checks used
			// for leaves.
			if ((selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Local())))
			{
                            SmsConfigInfo.treeNodeName = selectionNode.toString();
                            setSmsTableModel("localAll",null);
                            changeLinstener();
                            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Local());
                            draftFlag = false;
                            setSmsMenu();
                            PublicConfig.simMenuListValue = "14";
                            smsTreeNodeFlag = "14";	          
			}
			// The bare SIM root and a suffixed SIM label both load all SIM messages with code 12.
			// The status line shows the node's own text, suffix included.
			if ((selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Sim())))
			{
                            SmsConfigInfo.treeNodeName = selectionNode.toString();
                            PublicConfig.simMenuListValue = "12";
                            smsTreeNodeFlag = "12";
                            setSmsTableModel("simAll",null);
						changeLinstener();
						setBoxInfoContent(selectionNode.toString());
						draftFlag = false;
						setSmsMenu();
			}
			// Same prefix test as for SIM leaf parents, applied to the selected node itself.
			if (selectionNode.toString().indexOf("(")>-1 && (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.toString().substring(0,
							SmsContentPanel.lb.getOperation_3_Sim().length()))))
			{   
                            SmsConfigInfo.treeNodeName = selectionNode.toString();
                            PublicConfig.simMenuListValue = "12";
                            smsTreeNodeFlag = "12";
                            setSmsTableModel("simAll",null);
                            changeLinstener();
                            setBoxInfoContent(selectionNode.toString()); 
                            draftFlag = false;
                            setSmsMenu();

			}
			// Loads the device inbox and outbox together with code 13.
			if ((selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Device())))
			{
                            SmsConfigInfo.treeNodeName = selectionNode.toString();
                            PublicConfig.simMenuListValue = "13";
                            smsTreeNodeFlag = "13";
                            setSmsTableModel("deviceAll",null);
						changeLinstener();
		            	setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Device());
		            	draftFlag = false;
		            	setSmsMenu();

			}
		}
        	}
        
	}
        /**
         * 关于设置选中节点后保存选中节点路径及保持节点选中状态将设置节点颜色方法的实现
         * @param tree 树
         * @param nodeName 被处理树节点
         */
        private void setSelectNodeValue(JTree tree, TreeNode nodeName)
        {
            // Nothing is recorded when the tree has no selection path.
            if(tree.getSelectionPath() != null)
            {
                // Always remembers the latest selection, even during a drag.
                SmsConfigInfo.saveNodtPath = tree.getSelectionPath();
                TreePath dndSaveNodtPath = SmsConfigInfo.dndSaveNodtPath;
                // Outside a drag, saveAfterNodtPath also follows the selection. During a drag it
                // keeps the path chosen before the drag began.
                if(SmsTableTransferHandler.treeFlag == false)
                {
                    SmsConfigInfo.saveAfterNodtPath = tree.getSelectionPath();
                }
                else 
                {
                    DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)tree.getCellRenderer();
                    // During a drag, the five standard folders, or the node whose path string
                    // equals the stored drag path, are highlighted with SmsConfigInfo.color. Any
                    // other node gets a white background with black text, so it does not look
                    // selected.
                    if(nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox())
                        || nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox())
                        || nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Draft())
                        || nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Important())
                        || nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Deleted())
                        || SmsConfigInfo.saveNodtPath.toString().equals(SmsConfigInfo.dndSaveNodtPath.toString()))
                    {
                        cell.setBackgroundSelectionColor(SmsConfigInfo.color);
                        cell.setTextSelectionColor(Color.WHITE);
                        cell.setBackgroundNonSelectionColor(tree.getBackground());
                        cell.setTextNonSelectionColor(Color.BLACK);
                    }
                    else 
                    {
                        cell.setBackgroundSelectionColor(Color.WHITE);
                        cell.setTextSelectionColor(Color.BLACK);
                    }
                }
            }

        }
        
        /**
         * 在短信面板的短信信息状态栏中设置相关信息
         * @param smsType 短信的类型
         */
        private void setBoxInfoContent(String smsType)
        {
            // Writes two lines: the folder name, then the count label joined to the row count. For
            // example, an Inbox holding 12 rows shows "Inbox", and on the next line the count
            // label followed by 12.
            smsPanel.boxInfoArea.setText("");
            smsPanel.boxInfoArea.setText(smsType + "\n"
            		+ SmsContentPanel.lb.getOperation_3_TextMessageCount() + smsPanel.rowContent.size());
        }
	
    	/**
    	 * Rebuilds the search-field listener only if one already exists. The old listener is
    	 * removed first, so that only the new one, bound to the current table, rows and header,
    	 * reacts to typing.
    	 */
    	private void changeLinstener()
    	{
    		if(smsPanel.upperDocum != null)
			{
				smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum);
				smsPanel.upperDocum = new UpperDocumentListener(smsPanel,
						smsPanel.boxTable,smsPanel.rowContent,smsPanel.tableHeader);
				smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum);
			}
    	}      
    	private void setSmsMenu()
        {
        }
        
        /**
         * 把对应短信的名称放入表格中实现
         * @param smsType 短信的类型
         * @param filePath 对应的文件路径
         */
        public void setSmsTableModel(String smsType, String filePath)
        {
            // The new instance is not kept; only its constructor runs.
            new SmsMaxValue();
            try
            {
                // Each branch puts the chosen store's rows into smsPanel.rowContent. If smsType
                // matches no branch, rowContent is left as it was and the table below is rebuilt
                // with the previous rows.
                if (smsType.equals("local"))
                {
                    smsDevice = "";
                    // Local folders are read from the given XML file by the content reader that
                    // SmsFactory returns for this type, then sorted by sortSimContent. No date
                    // reformatting is applied.
                    SmsFactory smsFactory = new SmsFactory();
                    ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
                    Vector localAll = iSms.getSmsContent(filePath);
                    Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
                    smsPanel.rowContent = sumRowContent;
                }

            	else if(smsType.equals("localAll"))
            	{
                       smsDevice = "";
                       SmsFactory smsFactory = new SmsFactory();
                       ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
                       // The filePath argument is ignored here. The reader gathers every local
                       // folder itself, and the result is sorted the same way as a single folder.
                       Vector localAll = iSms.getLocalAllContent();
                       Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
                       smsPanel.rowContent = sumRowContent;
            	}
            	else if(smsType.equals("simAll"))
            	{
            		smsDevice = "";
                    SmsFactory smsFactory = new SmsFactory();
                    ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
                    String filePatharr[] = new String[]{};
                    // SIM contents are taken as the reader returns them, with no sorting step
                    // here; only the dates are put into the common format.
                    Vector simAll = iSms.getSmsAllContent();
                    Tools.formatSimAndDeviceDate(simAll);
                    smsPanel.rowContent = simAll;
            	}
            	else if(smsType.equals("deviceAll"))
            	{
                       smsDevice = "device";
                       SmsFactory smsFactory = new SmsFactory();
                       smsFactory.getSmsContent(smsType);
                       String filePatharr[] = new String[]{};
                       List deviceAll = NetworkThread.cdmaMsgList;
                       List deviceOut = DeviceShortMessageImplByCDMA.outBoxList;
                       // Copies the device inbox and outbox into a new list, so addAll never adds
                       // to the shared lists themselves. The combined list is sorted by
                       // sortDeviceContent rather than sortSimContent.
                       List testDevice = new ArrayList();
                       testDevice.addAll(deviceAll);
                       testDevice.addAll(deviceOut);
                       Vector<Vector> sumRowContent = Tools.sortDeviceContent(testDevice);
                       Tools.formatSimAndDeviceDate(sumRowContent);
                       smsPanel.rowContent = sumRowContent;
            	}
                else if (smsType.equals("sim_Inbox"))
                {
                    smsDevice = "";
                    // SIM folders use the lists held by CommonMethodBySMS rather than a file, so
                    // the filePath argument is ignored.
                    List readSMSList = commonMethodBySMS.readSMSList;
                    Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);//按短信时间进行大小排序
                    Tools.formatSimAndDeviceDate(sumRowContent);//将接收到的短信时间按照统一的格式显示
                    smsPanel.rowContent = sumRowContent;
                }
                else if (smsType.equals("sim_Outbox"))
                {
                    smsDevice = "";
                    List sendSMSList1 = null;
                    sendSMSList1 = commonMethodBySMS.sendSMSList;
                    Vector<Vector> sumRowContent = Tools.sortSimContent(sendSMSList1);
                    Tools.formatSimAndDeviceDate(sumRowContent);//将发送到的短信时间按照统一的格式显示
                    smsPanel.rowContent = sumRowContent;
                }
                else if (smsType.equals("device_Inbox"))
                {
                    smsDevice = "device";
                    devciceFlage = "Device";
                    Vector<Vector> sumRowContent = null;
                    List cdmaMsgList = NetworkThread.cdmaMsgList;
                    // The size test comes before the null test, so a null list fails inside this
                    // condition and is handled by the outer catch. For a non-null list the
                    // condition always holds, so the else branch never runs.
                    if(cdmaMsgList.size()>=0 && cdmaMsgList != null)
                    {
                         sumRowContent = Tools.sortSimContent(cdmaMsgList);//按短信时间进行大小排序
                    }
                    else
                    {
                        cdmaMsgList = new ArrayList();
                    }
                    Tools.formatSimAndDeviceDate(sumRowContent);//将接收到的短信时间按照统一的格式显示
                    smsPanel.rowContent = sumRowContent;
                    log.error("SMS count bigger than Device inbox!");
                }
                else if (smsType.equals("device_Outbox"))
                {
                    smsDevice = "device";
                    List readSMSList = DeviceShortMessageImplByCDMA.outBoxList;
                    Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);//按短信时间进行大小排序
                    Tools.formatSimAndDeviceDate(sumRowContent);//将发送到的短信时间按照统一的格式显示
                    smsPanel.rowContent = sumRowContent;
                }
                // Column widths are saved before the model is replaced and restored afterwards,
                // because JTable.setModel rebuilds the columns from the new model by default,
                // which would reset any widths the user set.
                smsPanel.tableHeader = SmsContentPanel.getTableHeader();
                List temp = Tools.getTableWidth(smsPanel.boxTable);
                TableModel defaultTableModel = new SmsTableModel(
                        smsPanel.rowContent, smsPanel.tableHeader);
                smsPanel.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(smsPanel.boxTable,temp);
                // The mouse listener left from the previous folder is detached and cleared, so it
                // no longer reacts to clicks on the rebuilt table.
                if(smsPanel.smsMouse != null)
                {
                    smsPanel.boxTable.removeMouseListener(smsPanel.smsMouse);
                    smsPanel.smsMouse = null;
                }
                //设置表格内字段显示
                Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);
                Tools.setSmsButtonAndTextArea(smsPanel);
                
                // Zeroed again after loading, because the new model starts with no selected row.
                SmsListSelectionListener.selectionCount = 0;
                // The repaint is queued on the event thread to run after the current selection
                // event has been handled.
                EventQueue.invokeLater(new Runnable() {
                     public void run ()
                     {
                              smsPanel.boxTable.updateUI();
                              smsPanel.boxTable.revalidate();
                     }
                     
                 });
            }
            catch(Exception ex)
            {
            	// Any failure while loading or rebuilding is logged only at info level. The table
            	// keeps whatever state it reached, and fields already set, such as smsDevice, stay
            	// changed.
            	log.info("select node is flash table error.");
            }
        }
        public void setDragDisable()
        {
        }   
}
