/*
 * Responds to selections in the SMS folder tree by loading the chosen folder's messages into the
 * panel's table and updating the shared folder state. valueChanged resets the panel's buttons and
 * search field and installs a tree renderer. It then matches the selected node's name and its
 * parent's name against the localized labels in SmsContentPanel.lb and calls setSmsTableModel with
 * a source key such as "local" (plus an XML file path), "localAll", "simAll", "sim_Inbox" or
 * "device_Outbox". setSmsTableModel fills smsPanel.rowContent from XML files, from SIM lists in
 * CommonMethodBySMS or from device lists in NetworkThread and DeviceShortMessageImplByCDMA, then
 * installs a new SmsTableModel and keeps the column widths. Other classes read the static folder
 * codes, smsDevice, draftFlag and the SmsConfigInfo fields written here, and the search listener
 * and info text must be refreshed after rowContent is replaced.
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
 * Selection listener of the SMS folder tree.
 */
public class SmsTreeSelectionListener implements TreeSelectionListener
{
	/**
	 * Static slot read by getSmsTreeInstance; nothing in this class assigns it.
	 */
	public static SmsTreeSelectionListener smstree = null;
	
	/**
	 * Code of the folder last loaded, always set together with PublicConfig.simMenuListValue to
	 * the same value: "0" draft, "1" favorite, "2" trash, "3" local inbox, "4" reports, "5" local
	 * outbox, "6" SIM inbox, "7" SIM outbox, "8" device inbox, "9" device outbox, "12" SIM root,
	 * "13" device root, "14" local root.
	 */
	public static String smsTreeNodeFlag = "";
	
	/**
	 * "device" while a device source (deviceAll, device_Inbox, device_Outbox) is loaded, otherwise
	 * "" for local and SIM sources.
	 */
	public static String smsDevice = "";
	
	/**
	 * Returns smstree when it is set, otherwise a fresh listener from the no-argument constructor,
	 * whose smsPanel is null; valueChanged and setSmsTableModel both dereference smsPanel.
	 */
	public static SmsTreeSelectionListener getSmsTreeInstance(){
		if(smstree == null){
			return new SmsTreeSelectionListener();
		}else{
			return smstree;
		}
	}
	
	/**
	 * Leaves smsPanel null, so this instance needs a panel before it can load folders.
	 */
	public SmsTreeSelectionListener(){}
	
	/**
	 * True only while the local Draft folder is loaded; every other folder branch sets it back to
	 * false.
	 */
	public static boolean draftFlag = false;
	
	/**
	 * Gates the whole body of valueChanged; it starts at 0 and nothing in this class changes it.
	 */
	private int temp = 0;
	
	/**
	 * Panel whose buttons, search field, box info area, table, rowContent and tableHeader this
	 * listener rewrites on each selection.
	 */
	protected SmsContentPanel smsPanel = null;
	
	/**
	 * Source tree of the latest selection event, stored on each call so the renderer and cursor
	 * can be set on it.
	 */
	public JTree tree;
	
	public LogConfig log = Log.getLog(SmsTreeSelectionListener.class);
	
	/**
	 * Set to "Device" only when the device inbox is loaded; this class never clears it.
	 */
	public static String devciceFlage = "";
	
	/**
	 * Supplies the icon file names for the tree renderer and the selection background color.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	CommonMethodBySMS  commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	/**
	 * 构造函数
	 * @param smsPanel
	 */
	public SmsTreeSelectionListener(SmsContentPanel smsPanel)
	{
		// The constructor valueChanged relies on, because every folder load writes into this
		// panel.
		this.smsPanel = smsPanel;
	}
	
	/**
	 * valueChanged
	 * 
	 */
	public void valueChanged(TreeSelectionEvent e) 
	{
		// Import/export mode is switched on before anything else, on every selection event,
		// including events that return early.
		XMLTool.setImportExport(true);
		// Image directory under the class path; the two replaceStr1 calls pass the separator
		// strings "\/" and "\" with "/" as the replacement, before the path is joined with each
		// icon name from cb.
		String path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		if (temp == 0)
		{
			// Resets the list listener's counter so the freshly loaded table starts from a clean
			// row-selection state.
			SmsListSelectionListener.temp = 0;
			
			// No row is selected in the folder about to be shown, so the message actions are
			// disabled and the search text is cleared; setSmsTableModel later calls
			// Tools.setSmsButtonAndTextArea for the new contents.
			smsPanel.delSmsButton.setEnabled(false);
			smsPanel.sendSmsButton.setEnabled(false);
			smsPanel.callSmsButton.setEnabled(false);
			smsPanel.replySmsButton.setEnabled(false);
			smsPanel.forwardSmsButton.setEnabled(false);
			smsPanel.field.setText("");
			
            /**
             * 当选中结点时执行所要的操作
              */
			tree = (JTree) e.getSource();
			// Null when the selection was cleared; the method then returns with the buttons
			// already disabled and the table unchanged.
			DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
			if (selectionNode == null)
			{
				return;
			}
			else
			{
				tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                /**
                 * Set the color of background and words while mouse have selected the tree node.
                 */
				setSelectNodeValue(tree, selectionNode);

                /**
                 * While a drag from the table is in progress, only the cursor is reset.
                 */
				if (SmsTableTransferHandler.treeFlag)
				{
					// While a table drag is in progress (treeFlag), hovering over a folder moves
					// the selection. The cursor is reset only for nodes other than Draft,
					// Important and Deleted, and the method returns without reloading the table,
					// so the dragged rows stay in view.
					String nodeName = selectionNode.toString();
					if (!nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())  &&
							!(nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))  &&
							!(nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())))
					{
						tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
					// Returning here leaves rowContent and the folder codes pointing at the drag's
					// source folder.
					return;
				}
				
				// Each branch builds a renderer with the same eight icons and differs only in the
				// two trailing flags: true,false for the local root, false,true for the SIM and
				// Device roots, and false,false for every other node, including leaves.
				if (tree.getLastSelectedPathComponent().toString().equals(
						SmsContentPanel.lb.getOperation_3_Local()))
					//本地短信结点
				{
					tree.setCellRenderer(new SmsTreeRenderer(
							Tools.pictureLevelRetroflexion(path + cb.getImages_local()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_inbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_outbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_draft()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_favorite()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_trash()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_report()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()),
							true, false));
				}
				else if (tree.getLastSelectedPathComponent().toString().equals(
						SmsContentPanel.lb.getOperation_3_Sim())) 

					//SIM卡短信结点
				{
					tree.setCellRenderer(new SmsTreeRenderer(
							Tools.pictureLevelRetroflexion(path + cb.getImages_local()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_inbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_outbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_draft()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_favorite()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_trash()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_report()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()),
							false, true));
				}else if(tree.getLastSelectedPathComponent().toString().equals(
						SmsContentPanel.lb.getOperation_3_Device())){
					
					//Device message node
					tree.setCellRenderer(new SmsTreeRenderer(
							Tools.pictureLevelRetroflexion(path + cb.getImages_local()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_inbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_outbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_draft()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_favorite()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_trash()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_report()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()),
							false, true));					
					
				}			
				else 
					//其他结点
				{
					tree.setCellRenderer(new SmsTreeRenderer(
							Tools.pictureLevelRetroflexion(path + cb.getImages_local()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_inbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_outbox()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_draft()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_favorite()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_trash()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_report()),
							Tools.pictureLevelRetroflexion(path + cb.getImages_file_open()),
							false, false));
				}
				// The cast requires SmsTreeRenderer to be a DefaultTreeCellRenderer. The
				// configured selection color with white text is applied for every skin except
				// "mac_skin" and "skin_custom_enable", compared case-insensitively.
				DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
				if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
				{
					cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
					cell.setTextSelectionColor(Color.WHITE);
				}
                /**
                 * 取选中结点的名字
                 */
				if (selectionNode.isLeaf())
				{
					// Local leaves are matched by separate if statements, one per folder. Each one
					// loads ParameterConfigServer.userdata_dir + "userdata/sim/Local*.xml" and
					// records the same path in SaveSelectNodePath.
					if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Local()))
					{
						String nodeName = selectionNode.toString();
						/**
						 * 收件箱
						 */
						SmsConfigInfo.treeNodeName = nodeName;
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
						{
							smsDevice = "";
							setDragDisable();
							// setSmsTableModel must run before changeLinstener and
							// setBoxInfoContent, because both read the rowContent it replaces.
							setSmsTableModel("local",ParameterConfigServer.userdata_dir
									+"userdata/sim/LocalInbox.xml");
							
							changeLinstener();
							
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
							
							draftFlag = false;
							
							setSmsMenu();
							
							PublicConfig.simMenuListValue = "3";
							
							smsTreeNodeFlag = "3";
							
							// Only the local folders write SaveSelectNodePath, so after a SIM or
							// device folder is chosen it still holds the last local file path.
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir
							+"userdata/sim/LocalInbox.xml";
						}
						/**
						 * 发件箱
						 */
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox()))
						{
							smsDevice = "";
							setDragDisable();
		
							setSmsTableModel("local",ParameterConfigServer.userdata_dir
									+"userdata/sim/LocalSendBox.xml");
							
							changeLinstener();
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
							
							draftFlag = false;
							setSmsMenu();
				
							PublicConfig.simMenuListValue = "5";
							
							smsTreeNodeFlag = "5";
							
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir
							+"userdata/sim/LocalSendBox.xml";
						}
						/**
						 * 草稿箱
						 */
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft()))
						{
							// Draft, Favorite and Trash skip setDragDisable, unlike the inbox,
							// outbox and reports folders.
							smsDevice = "";
							setSmsTableModel("local",ParameterConfigServer.userdata_dir
									+"userdata/sim/LocalDraft.xml");
							
							changeLinstener();
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft());
							// Draft is the only folder that sets draftFlag to true.
							draftFlag = true;
							setSmsMenu();
						
							PublicConfig.simMenuListValue = "0";
							
							smsTreeNodeFlag = "0";
							
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir
							+"userdata/sim/LocalDraft.xml";
						}
						/**
						 * 收藏箱
						 */
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important()))
						{
						smsDevice = "";
							setSmsTableModel("local",ParameterConfigServer.userdata_dir
									+"userdata/sim/LocalFavorite.xml");
							
							changeLinstener();
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Important());
							draftFlag = false;
							setSmsMenu();
							
							PublicConfig.simMenuListValue = "1";
							
							smsTreeNodeFlag = "1";
							
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir
							+"userdata/sim/LocalFavorite.xml";
						}
						/**
						 * 垃圾箱
						 */
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))
						{
							smsDevice = "";	
							setSmsTableModel("local",ParameterConfigServer.userdata_dir
									+"userdata/sim/LocalTrash.xml");
							
							changeLinstener();
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Deleted());
							
							draftFlag = false;
							setSmsMenu();
							
							PublicConfig.simMenuListValue = "2";
							
							smsTreeNodeFlag = "2";
							
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir
							+"userdata/sim/LocalTrash.xml";
						}
						/**
						 * 发送报告箱
						 */
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Reports()))
						{
							smsDevice = "";
							setDragDisable();

							setSmsTableModel("local",ParameterConfigServer.userdata_dir
									+"userdata/sim/LocalReport.xml");
							
							changeLinstener();
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Reports());
							
							draftFlag = false;
							setSmsMenu();
							
							PublicConfig.simMenuListValue = "4";
							
							smsTreeNodeFlag = "4";
							
							SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir
							+"userdata/sim/LocalReport.xml";
						}
					}
					// Matches a SIM parent whose label carries a suffix in parentheses. For
					// example, with the label "SIM" and parent "SIM(12)", substring(0, 3) gives
					// "SIM", which matches.
					if (selectionNode.getParent().toString().indexOf("(")>-1  && SmsContentPanel.lb.getOperation_3_Sim().equals(
                            selectionNode.getParent().toString().substring(0, SmsContentPanel.lb.getOperation_3_Sim().length())))
						//SIM卡短信结点	
					{
						String nodeName = selectionNode.toString();
						SmsConfigInfo.treeNodeName = nodeName;
						
						/**
						 * SIM卡中的收件箱
						 */
						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox()))
						{
							// smsDevice is not set here; setSmsTableModel("sim_Inbox") sets it to
							// "" anyway.
							setDragDisable();
						
							// SIM boxes pass an empty path because their rows come from lists held
							// in memory by CommonMethodBySMS, not from a file.
							setSmsTableModel("sim_Inbox","");
							
							changeLinstener();
							setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
							draftFlag = false;
							
							setSmsMenu();
							PublicConfig.simMenuListValue = "6";
						
							smsTreeNodeFlag = "6";
						}
						/**
						 * SIM卡中的发件箱
						 */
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
					
					// Same SIM inbox and outbox handling as above, for a parent whose name equals
					// the SIM label exactly, with no suffix.
					if (selectionNode.getParent().toString().equals(
							SmsContentPanel.lb.getOperation_3_Sim())) 
						//SIM卡短信结点	
					{
						String nodeName = selectionNode.toString();
						SmsConfigInfo.treeNodeName = nodeName;
						
						/**
						 * SIM卡中的收件箱
						 */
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
						/**
						 * SIM卡中的发件箱
						 */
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
					

					
					//----------------------Device 短信---------------
					if(selectionNode.getParent().toString().equals(
							SmsContentPanel.lb.getOperation_3_Device())){
						
					// Device leaves load from in-memory lists, codes "8" and "9"; setSmsTableModel
					// sets smsDevice to "device" for both.
					String nodeName = selectionNode.toString();
					SmsConfigInfo.treeNodeName = nodeName;
					/**
					 * Device 收件箱
					 */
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
					//非叶子结点
				{
					// Non-leaf roots are matched case-insensitively and pass a null file path,
					// because their sources gather all boxes themselves.
					if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Local()))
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
					// Both SIM root forms, the plain label and the label with a parenthesised
					// suffix, set code "12" before the table is loaded and use the node's own text
					// for the info area.
					if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Sim()))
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
					if (selectionNode.toString().indexOf("(")>-1 && SmsContentPanel.lb.getOperation_3_Sim().equals(
							selectionNode.toString().substring(0, SmsContentPanel.lb.getOperation_3_Sim().length())))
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
					// The device root merges the device inbox and outbox lists under code "13".
					if(selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Device())){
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
	}
	
	/**
     * Set the color of background and words while mouse have selected the tree node. 
	 * @param tree
	 * @param nodeName
	 */
	private void setSelectNodeValue(JTree tree,TreeNode nodeName)
	{
		// Always records the current selection as saveNodtPath. Outside a drag it also stores
		// saveAfterNodtPath. During a drag, the Outbox, Inbox, Draft, Important and Deleted nodes,
		// and the drag's saved source path, are highlighted with SmsConfigInfo.color and white
		// text, while any other node is shown with a white background and black text.
		if (tree.getSelectionPath() != null)
		{
			SmsConfigInfo.saveNodtPath = tree.getSelectionPath();
			TreePath dndSaveNodtPath = SmsConfigInfo.dndSaveNodtPath;

			if (!SmsTableTransferHandler.treeFlag)
			{
				SmsConfigInfo.saveAfterNodtPath = tree.getSelectionPath();
			}
			else
			{
				DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
			
				if (nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox()) 
						|| nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox()) ||
						nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Draft()) ||
						(nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Important())) ||
						(nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Deleted())) ||
						SmsConfigInfo.saveNodtPath.toString().equals(SmsConfigInfo.dndSaveNodtPath.toString()))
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
	 * setBoxInfoContent
	 * @param smsType
	 */
	private void setBoxInfoContent(String smsType)
	{
		// Shows the folder label and its row count on two lines. For example, "Inbox" with 5 rows
		// shows "Inbox", then the count label followed by 5.
		smsPanel.boxInfoArea.setText("");
		
		smsPanel.boxInfoArea.setText(smsType + "\n" + SmsContentPanel.lb.getOperation_3_TextMessageCount() + smsPanel.rowContent.size());
		
	}
	
	/**
	 * changeLinstener
	 * 添加或删除DocumentLinstener(smsSearch)
	 */
	private void changeLinstener(){
		// A new listener is built only when one is already installed. It is constructed with the
		// current rowContent and tableHeader, so it has to run after setSmsTableModel has replaced
		// them.
		if(smsPanel.upperDocum != null){
			smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum);
			smsPanel.upperDocum =
				new UpperDocumentListener(smsPanel,smsPanel.boxTable,smsPanel.rowContent,smsPanel.tableHeader);
			smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum);
		}
	}
	
	/**
	 * setSmsMenu
	 */
	private void setSmsMenu()
	{
	}
	
	/**
	 *
	 * @param smsType
	  */
	public void setSmsTableModel(String smsType,String filePath) 
	{
		// Provides the capacity limits: index 1 of smsSmMax() for SIM sources and of smsMeMax()
		// for device sources, parsed as int. A non-numeric value throws NumberFormatException,
		// which the catch below logs.
		SmsMaxValue smsValue = new SmsMaxValue();
		
		try
		{
			// File-backed folder: the factory's reader loads filePath, and Tools.sortSimContent
			// orders the rows.
			if (smsType.equals("local")) 
			{
				smsDevice = "";
				SmsFactory smsFactory = new SmsFactory();
				
				ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
				 
				 Vector localAll = iSms.getSmsContent(filePath);
				 
				 Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
				 
				 smsPanel.rowContent=sumRowContent;
		
			}
			else if (smsType.equals("localAll")) 
			{
				// All local folders together, read through getLocalAllContent and then sorted.
				smsDevice = "";
				SmsFactory smsFactory = new SmsFactory();
				
				ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
				 
				 Vector localAll = iSms.getLocalAllContent();
				 
				 Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
				 
				 smsPanel.rowContent=sumRowContent;
			
				 
			}
			else if (smsType.equals("simAll")) {
				smsDevice = "";
				SmsFactory smsFactory = new SmsFactory();
				
				ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
				
				String[] filePatharr = new String[]{};
				
				// SIM rows are used unsorted. If they exceed the capacity, rowContent keeps the
				// previous folder's rows, and the table below is rebuilt from those.
				Vector simAll = iSms.getSmsAllContent();

				int total = Integer.parseInt(smsValue.smsSmMax()[1]);
				if(total >= simAll.size()){
					smsPanel.rowContent = simAll;
				}else{
					log.error("SMS count bigger than SIM card!");
				}
			}
			else if(smsType.equals("deviceAll")){
				// The factory's return value is not used here; the rows come straight from the two
				// shared device lists.
				smsDevice = "device";
				SmsFactory smsFactory = new SmsFactory();
				
				smsFactory.getSmsContent(smsType);
				
				String[] filePatharr = new String[]{};
							
				// addAll puts both shared lists into a new ArrayList, inbox rows first, then
				// outbox rows. For example, 4 inbox and 2 outbox messages give 6 rows, and if
				// smsMeMax()[1] is "5" the previous rows are kept and an error is logged.
				List deviceAll = NetworkThread.cdmaMsgList;				
				List deviceOut = DeviceShortMessageImplByCDMA.outBoxList;

				List testDevice = new ArrayList();
				testDevice.addAll(deviceAll);		//all inbox sms
				testDevice.addAll(deviceOut);	//all outbox sms
				
				Vector<Vector> sumRowContent = Tools.sortDeviceContent(testDevice);
				
				int total = Integer.parseInt(smsValue.smsMeMax()[1]);
				if(total >= sumRowContent.size()){
					smsPanel.rowContent = sumRowContent;
				}else{
					log.error("SMS count bigger than Device!");
				}			
			}
			else if(smsType.equals("sim_Inbox"))
			{
				smsDevice = "";
				//SIM卡读收箱号码
				List readSMSList = commonMethodBySMS.readSMSList;
				
				 // The SIM inbox rows come from the readSMSList of the shared CommonMethodBySMS
				 // instance.
				 Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);
				
					int total = Integer.parseInt(smsValue.smsSmMax()[1]);
					if(total >= sumRowContent.size()){
						smsPanel.rowContent = sumRowContent;
					}else{
						log.error("SMS count bigger than SIM inbox!");
					}		
			}
			
			else if(smsType.equals("sim_Outbox"))
			{
				smsDevice = "";
				List sendSMSList1 = null; 
				// The SIM outbox rows come from the shared sendSMSList.
				sendSMSList1 = commonMethodBySMS.sendSMSList;
				Vector<Vector> sumRowContent = Tools.sortSimContent(sendSMSList1); //get all simcard content by sms type ,simcard inbox or simcard sendbox
				
				int total = Integer.parseInt(smsValue.smsSmMax()[1]);
				if(total >= sumRowContent.size()){
					smsPanel.rowContent = sumRowContent;
				}else{
					log.error("SMS count bigger than SIM outbox!");
				}	
			}
				
				//add for device
				else if(smsType.equals("device_Inbox")){
					
					smsDevice = "device";
					devciceFlage = "Device";
					Vector<Vector> sumRowContent = null;
					
					// The device inbox reads the shared NetworkThread list that the deviceAll
					// branch also merges.
					List cdmaMsgList = NetworkThread.cdmaMsgList;	
					if(cdmaMsgList.size()>=0 && cdmaMsgList != null)
					{
						sumRowContent = Tools.sortSimContent(cdmaMsgList);
					}
					else
					{
						cdmaMsgList = new ArrayList();
					}

					int total = Integer.parseInt(smsValue.smsMeMax()[1]);
					
					if(total >= sumRowContent.size()){
					smsPanel.rowContent = sumRowContent;
					}else{
						log.error("SMS count bigger than Device inbox!");
					}			
				}				
				
				//add for device
			else if(smsType.equals("device_Outbox")){
					
					smsDevice = "device";
					// The device outbox reads the same outBoxList that the deviceAll branch
					// appends after the inbox.
					List readSMSList = DeviceShortMessageImplByCDMA.outBoxList;		
					Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);;
					
					int total = Integer.parseInt(smsValue.smsMeMax()[1]);
					if(total >= sumRowContent.size()){
					smsPanel.rowContent = sumRowContent;
					}else{
					log.error("SMS count bigger than Device outbox!");
					}			
				}		
						
			// Re-reads the header from the panel so that the new model and the search listener
			// share the same column names.
			smsPanel.tableHeader = smsPanel.getTableHeader();		
			
			//记录当前的列宽,设置新的表格模型后再恢复
			List temp = Tools.getTableWidth(smsPanel.boxTable);
			
			

			// Column widths are captured before setModel and restored after it, because a JTable
			// that creates columns from its model rebuilds its columns, and their widths, when the
			// model changes.
			TableModel	defaultTableModel = new SmsTableModel(
					smsPanel.rowContent, smsPanel.tableHeader);

			
			smsPanel.boxTable.setModel(defaultTableModel);	
			
			Tools.setTableWidth(smsPanel.boxTable, temp);

			
			// Any mouse listener the panel kept on the table is detached and cleared on each
			// reload.
			if(smsPanel.smsMouse != null)
			{
				smsPanel.boxTable.removeMouseListener(smsPanel.smsMouse);
				smsPanel.smsMouse = null;
			}
			
			// Column setup and button state are applied against the new rowContent once the model
			// is in place.
			Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);
			
			Tools.setSmsButtonAndTextArea(smsPanel);
			
			// Reset again after the model swap, so the list listener starts fresh for the new
			// rows.
			SmsListSelectionListener.temp = 0;
			

			// 切换列名后屏幕刷新
			EventQueue.invokeLater(new Runnable(){
				// The repaint is queued on the event dispatch thread to run after the current
				// event, once the model and column changes are finished.
				public void run(){
			
					smsPanel.boxTable.updateUI();
					smsPanel.boxTable.revalidate();
				}
			});
		}
		catch(Exception ex)
		{
			// Any failure while loading is only logged; the table keeps whatever state the steps
			// before the failure left.
			log.info("select node is flash table error.");
		}
	}
	/**
	 * Called before loading the inbox, outbox and reports folders and the SIM and device boxes;
	 * the Draft, Favorite, Trash and root branches do not call it.
	 */
	public void setDragDisable(){
		
	}
}
