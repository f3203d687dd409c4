/*
 * Handles drops of message rows onto the message folder tree, copying or moving the dragged
 * messages into one of three local folders and then refreshing the message table. importString
 * acts only while a table drag is flagged, and it hands the decision to the event thread. A drop
 * is refused, and the former selection restored, when the stored folder name is a top-level label,
 * when the target is not a leaf, when it is Inbox, Reports or Outbox, or when it lies outside the
 * Local node. An accepted drop parses the content, shows a progress panel and starts a worker
 * thread. The worker writes to the target XML file, deletes the originals on a move, and posts a
 * reload of the target folder back to the event thread. The fields and SmsConfigInfo statics carry
 * state between these steps.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.copysmsinfo.CopySmsContent;
import com.huawei.mobilePartner.business.sms.copysmsinfo.DeleteSmsContent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.DragSimToLocal;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.StringTransferHandler;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;

public class SmsTreeTransferHandler extends StringTransferHandler{
	
	/**
	 * Panel whose table, info box and search field are rebuilt after a successful drop.
	 */
	SmsContentPanel smsPanel;
	
	/**
	 * Progress panel for the current drop; it is built on the event thread, passed to
	 * CopySmsContent by the worker, and shown after the worker starts.
	 */
	JProgressBarPanel test;
	
	JTree tree;
	
	/**
	 * Drop target, read on the event thread; the worker later reads its name to pick the
	 * destination file.
	 */
	DefaultMutableTreeNode selectionNode;
	
	/**
	 * Messages parsed from the drop content; the copy branches use this field, while the move
	 * branches re-parse str into a local vector.
	 */
	Vector smsVector;

	/**
	 * Raw drop content kept in a field so the deferred Runnable and the worker can still read it
	 * after importString returns.
	 */
	String str;

	/**
     * SmsTreeTransferHandler实例构造方法
     * 
     * @param smsPanel SmsContentPanel 信息界面panel
     */
	SmsTreeTransferHandler(SmsContentPanel smsPanel)  {
		this.smsPanel = smsPanel;
	}
	
	/**
	 * Always returns an empty string, so any export from this handler is discarded by the
	 * empty-content check in importString.
	 */
	protected String exportString(JComponent c){
        return new String();
    }
	
	 /**
     * 重写从table拖动到左边的树形菜单上时，落地触发的方法
     * 
     * @param c JComponent
     * @param content String
     */
	protected void importString(JComponent c, String content) {
			// Nothing happens unless SmsConfigInfo.TableTransferFlag is set; empty content is also
			// ignored.
			if(SmsConfigInfo.TableTransferFlag){
				if("".equals(content))
					return;
				SmsListSelectionListener.temp = 0;
				// The tree and content are stored in fields because the real work runs later,
				// inside a posted Runnable and then a worker thread.
				tree = (JTree) c;				
				str = content;
				try {
					// The decision runs later on the event thread, so exceptions thrown inside it
					// are not caught by the surrounding try.
					EventQueue.invokeLater(new Runnable() {

						public void run() {
							selectionNode = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();						
							// Both drag flags are cleared before any branch, so every exit below
							// leaves the drag state reset.
							SmsConfigInfo.TableTransferFlag = false;
							SmsTableTransferHandler.treeFlag = false;	
							tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							// If SmsConfigInfo.treeNodeName equals the Local, Sim or Device label,
							// the drop is refused: the former selection is restored and the
							// modifier flags are cleared.
							if ((SmsConfigInfo.treeNodeName.equals(SmsContentPanel.lb.getOperation_3_Local())) 
									|| (SmsConfigInfo.treeNodeName.equals(SmsContentPanel.lb.getOperation_3_Sim())
											|| (SmsConfigInfo.treeNodeName.equals(SmsContentPanel.lb.getOperation_3_Device())))) {								
								setNodeFormerlyPath(tree);				
								setMoveStateFlag();
								return;
							}							
							else if(selectionNode.isLeaf()){															
								// The Inbox, Reports and Outbox leaves all refuse the drop with
								// the same restore-and-clear step.
								if(selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Inbox())) {	
									setNodeFormerlyPath(tree);									
									setMoveStateFlag();
									return;
								}
								else if(selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Reports())) {	
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
									return;
								}
								else if(selectionNode.toString().equals(SmsContentPanel.lb.getOperation_3_Outbox())) {	
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
									return;
								}
								else{															
									// Any other leaf is accepted only when its parent is the Local
									// node; leaves under any other parent are refused in the else
									// below.
									final TreeNode treeNode = selectionNode.getParent();		
									if(treeNode.toString().equals(SmsContentPanel.lb.getOperation_3_Local())){	
										// A drop onto the leaf whose trimmed name equals
										// treeNodeName copies nothing; it only resets the
										// highlight colour and clears the modifier flags.
										if (selectionNode.toString().trim().equals(SmsConfigInfo.treeNodeName.trim())) {
											DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)tree.getCellRenderer();
											cell.setBackgroundSelectionColor(SmsConfigInfo.color);
											setMoveStateFlag();
											return;	
										}
										else {
											// The progress range runs from 0 to the message count;
											// for example, 3 dragged messages give a bar from 0 to
											// 3.
											smsVector = Tools.stringToVector(str);
											test = new JProgressBarPanel(AppFrame.getAppFrameInit(), 0, smsVector.size());
											test.DelTextjLabel.setText("");
											
											// The label depends on the source path. From a Local
											// path, Ctrl means copy and its absence means move.
											// From a Sim path in saveAfterNodtPath, or a Device
											// path in saveNodtPath, Shift means move and its
											// absence means copy. If no test matches, the label
											// stays empty. The worker follows the same rules.
											if(SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Local())>-1){
												if(SmsContentPanel.ctrlFlag){
											        test.DelTextjLabel.setText(SmsContentPanel.lb.getCopy_Sms_To_Local_Message());
												}
												else 
													test.DelTextjLabel.setText(SmsContentPanel.lb.getMove_Sms_To_Local_Message());
											}
											if((SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Sim())>-1)||(SmsConfigInfo.saveNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Device())>-1)){
												if(SmsConfigInfo.shiftFlag){
													test.DelTextjLabel.setText(SmsContentPanel.lb.getMove_Sms_To_Local_Message());	
												}
												else 
													test.DelTextjLabel.setText(SmsContentPanel.lb.getCopy_Sms_To_Local_Message());
											}
											// With one message or none, the static cancel button
											// is disabled before the panel is shown.
											if (smsVector.size() <= 1) {
						                        JProgressBarPanel.canceljButton.setEnabled(false);
						                    }
											// File work runs on this thread, and each table reload
											// is posted back to the event thread with invokeLater.
											Thread thread = new Thread(new Runnable() {
												public void run() {
													// Pauses first for small drops; see setPauseTime.
													setPauseTime(smsVector);
													Tools.logToControl("out", "SmsConfigInfo.saveAfterNodtPath666666666666666666:[" + SmsConfigInfo.saveAfterNodtPath);
													if(SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Local())>-1){
														// Copy: copyAndMove becomes true, and the target
														// name is stored in treeNodeName. SaveSelectNodePath
														// is set to the target XML file and dndAddStr to 0,
														// 1 or 2, and then the messages are added. A target
														// other than Draft, Important or Deleted matches no
														// branch, so nothing is added and the Ctrl and Shift
														// flags stay set.
														if(SmsContentPanel.ctrlFlag){													
															SmsConfigInfo.copyAndMove = true;
															String nodeName = selectionNode.toString();
															SmsConfigInfo.treeNodeName = nodeName;
															
															// Example: a drop onto Draft sets LocalDraft.xml and
															// "0", then reloads through loadDraftSmsInfo, which
															// also sets simMenuListValue to "0".
															if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())) {														
																SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalDraft.xml";
																SmsConfigInfo.dndAddStr = "0";
																addSmsContent(smsVector, test);
																EventQueue.invokeLater(new Runnable() {
					
																	public void run() {												
																		loadDraftSmsInfo();															
																		setNodePath();
																		setMoveStateFlag();
																	}
																});								
					
															}
					
															if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())) {
																SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalFavorite.xml";
																SmsConfigInfo.dndAddStr = "1";
																addSmsContent(smsVector, test);
																EventQueue.invokeLater(new Runnable() {
					
																	public void run() {												
																		loadFavoriteSmsInfo();
																		setNodePath();
																		setMoveStateFlag();
																	}
																});		
					
															}
					
															if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())) {
																SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalTrash.xml";
																SmsConfigInfo.dndAddStr = "2";
																addSmsContent(smsVector, test);
																EventQueue.invokeLater(new Runnable() {
					
																	public void run() {												
																		loadTrashSmsInfo();
																		setNodePath();
																		setMoveStateFlag();
																	}
																});		
					
															}								
														}
														else{	
															// Move: for each target, the current
															// SaveSelectNodePath is copied into
															// SaveDNDSelectNodePath before it is overwritten
															// with the target file. The vector returned by the
															// add is then passed to deleteSmsInfoContent, so
															// deletion always follows the add.
															SmsConfigInfo.copyAndMove = false;
															String nodeName = selectionNode.toString();
															SmsConfigInfo.treeNodeName = nodeName;
															
															if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())) {
																// This local vector shadows the field and is
																// re-parsed from str.
																Vector smsVector = Tools.stringToVector(str);
																SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
			
																SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalDraft.xml";
																SmsConfigInfo.dndAddStr = "0";
																Vector resultVector = addSmsContent(smsVector, test);
																deleteSmsInfoContent(resultVector);
																EventQueue.invokeLater(new Runnable() {
					
																	public void run() {												
																		loadDraftSmsInfo();	
																		setNodePath();
																		setMoveStateFlag();
																	}
																});	
															}
					
															if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())) {
																Vector smsVector = Tools.stringToVector(str);
																SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
																SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalFavorite.xml";
																SmsConfigInfo.dndAddStr = "1";
																Vector resultVector = addSmsContent(smsVector, test);
																deleteSmsInfoContent(resultVector);
																EventQueue.invokeLater(new Runnable() {
					
																	public void run() {												
																		loadFavoriteSmsInfo();	
																		setNodePath();
																		setMoveStateFlag();
																	}
																});		
															}
					
															if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())) {
																Vector smsVector = Tools.stringToVector(str);
																SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
																SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalTrash.xml";
																SmsConfigInfo.dndAddStr = "2";
																Vector resultVector = addSmsContent(smsVector, test);
																deleteSmsInfoContent(resultVector);
																EventQueue.invokeLater(new Runnable() {
					
																	public void run() {														
																		loadTrashSmsInfo();	
																		setNodePath();
																		setMoveStateFlag();
																	}
																});		
													  		}						
															
														}
													}
													// Same structure for a Sim or Device source, but
													// here Shift selects the move path that uses the
													// delete step.
													if((SmsConfigInfo.saveAfterNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Sim())>-1)
							                        		||(SmsConfigInfo.saveNodtPath.toString().indexOf(SmsContentPanel.lb.getOperation_3_Device())>-1)){
							                        	if(SmsConfigInfo.shiftFlag){
							                        		SmsConfigInfo.copyAndMove = false;
							        						String nodeName = selectionNode.toString();
							        						SmsConfigInfo.treeNodeName = nodeName;
							        						
							        						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())) {
							                        			Vector smsVector = Tools.stringToVector(str);
							        							SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
							                        			SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalDraft.xml";
							                        			SmsConfigInfo.dndAddStr = "0";
							                        			Vector resultVector = addSmsContent(smsVector, test);
							                        			deleteSmsInfoContent(resultVector);
							    								EventQueue.invokeLater(new Runnable() {
							    				
							    									public void run() {												
							    										loadDraftSmsInfo();	
							    										setNodePath();
							    										setMoveStateFlag();
							    									}
							    								});	
							    		                        
							                	            }
													    	if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())) {
							                                	Vector smsVector = Tools.stringToVector(str);
							                                	SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
							    								SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalFavorite.xml";
							    								SmsConfigInfo.dndAddStr = "1";
							    								Vector resultVector = addSmsContent(smsVector, test);
							    								deleteSmsInfoContent(resultVector);
							    								EventQueue.invokeLater(new Runnable() {
							    				
							    									public void run() {												
							    										loadFavoriteSmsInfo();	
							    										setNodePath();
							    										setMoveStateFlag();
							    									}
							    								});		
							    									
							    							}
												
													    	if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())) {
							                                	Vector smsVector = Tools.stringToVector(str);
							                                	SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;
							    								SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalTrash.xml";
							    								SmsConfigInfo.dndAddStr = "2";
							    								Vector resultVector = addSmsContent(smsVector, test);
							    								deleteSmsInfoContent(resultVector);
							    								EventQueue.invokeLater(new Runnable() {
							    				
							    									public void run() {												
							    										loadTrashSmsInfo();	
							    										setNodePath();
							    										setMoveStateFlag();
							    									}
							    								});		
							    									
							    							}
							    															                    	    				            	    		
							                        	}
							                        	else{							                        		
							                        		// Without Shift the messages are copied, using the
							                        		// field smsVector as in the Local copy branch.
							                        		SmsConfigInfo.copyAndMove = true;
							        						String nodeName = selectionNode.toString();
							        						SmsConfigInfo.treeNodeName = nodeName;
							        						
							        						if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())) {														
							        							SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalDraft.xml";
							    								SmsConfigInfo.dndAddStr = "0";
							    								addSmsContent(smsVector, test);
							    								EventQueue.invokeLater(new Runnable() {
							    				
							    									public void run() {												
							    										loadDraftSmsInfo();															
							    										setNodePath();
							    										setMoveStateFlag();
							    									}
							    								});								
							    				
							    							}
							    				
							    							if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())) {
							    								SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalFavorite.xml";
							    								SmsConfigInfo.dndAddStr = "1";
							    								addSmsContent(smsVector, test);
							    								EventQueue.invokeLater(new Runnable() {
							    				
							    									public void run() {												
							    										loadFavoriteSmsInfo();
							    										setNodePath();
							    										setMoveStateFlag();
							    									}
							    								});		
							    				
							    							}
							    				
							    							if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())) {
							    								SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalTrash.xml";
							    								SmsConfigInfo.dndAddStr = "2";
							    								addSmsContent(smsVector, test);
							    								EventQueue.invokeLater(new Runnable() {
							    				
							    									public void run() {												
							    										loadTrashSmsInfo();
							    										setNodePath();
							    										setMoveStateFlag();
							    									}
							    								});		
							    				
							    							}							                    	    		
							                        	}
							                    	}				
							                    } 
											});
											// The worker is started before the progress panel is
											// made visible; the display is posted to the event
											// thread afterwards.
											thread.start();										
											EventQueue.invokeLater(new Runnable() {
												
												public void run() {									
													test.setVisible(true);
												}
											});						
										}
									}
									else{										
										setNodeFormerlyPath(tree);								
										setMoveStateFlag();
										return;
									}														
								}							
							}
							else {
								setNodeFormerlyPath(tree);
								setMoveStateFlag();
								return;
							}
						}
					});								
				} 
				catch (Exception e) {				
					e.printStackTrace();
				}		
				
			}	
	}
	
	/**
	 * 恢复之前的节点路径
	 * 
	 * @param tree JTree
	 */
	private void setNodeFormerlyPath(JTree tree) {		
		// Reselects the path stored in saveAfterNodtPath and resets the renderer's selection
		// background to SmsConfigInfo.color.
		tree.setSelectionPath(SmsConfigInfo.saveAfterNodtPath);
		DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)tree.getCellRenderer();
		cell.setBackgroundSelectionColor(SmsConfigInfo.color);
	}

	/**
	 * 设置短信到本地后的暂停时间
	 * 
	 * @param smsVe Vector
	 */
	public static void setPauseTime(Vector smsVe) {
		// A null vector returns at once. A vector of 100 or fewer messages sleeps 2000 ms, so 100
		// messages pause for 2 s and 101 messages do not pause. An interrupt is printed and the
		// method returns.
		if (smsVe == null) {
			return;
		} else {
			if (smsVe.size() <= 100) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 删除短信息
	 * 
	 * @param SelectedSmsContent Vector
	 */
	private Vector deleteSmsInfoContent(Vector SelectedSmsContent) {
		Vector resultVector = new Vector();
		
		// TreeStateFlag is parsed as an int, so a non-numeric value throws NumberFormatException.
		// Values below 6 delete through DeleteSmsContent; all others go through the DragSimToLocal
		// singleton. The callers in this class ignore the returned vector.
		if(Integer.parseInt(SmsConfigInfo.TreeStateFlag) < 6) {
			DeleteSmsContent copySms = new DeleteSmsContent(SelectedSmsContent);
			resultVector = copySms.deleteSmsContent();
		}
		else {
			DragSimToLocal drag = DragSimToLocal.getDragSimToLocalInstance();
			resultVector = drag.deleteSmsInfoContent(SelectedSmsContent);
		}
		return resultVector;				
	}

	/**
	 * 加载草稿短信
	 */
	private void loadDraftSmsInfo() {
		// The table is rebuilt first, so the new search listener and the row count in the info box
		// both use the reloaded rows.
		setSmsTableModel("local", "userdata/sim/LocalDraft.xml");
		changeLinstener();				
		setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft());
		// draftFlag is true only for Draft; the Important and Deleted loaders set it false.
		SmsTreeSelectionListener.draftFlag=true;
		setSmsMenu();	
		// simMenuListValue uses the same 0/1/2 codes that were written to dndAddStr for this
		// folder.
		PublicConfig.simMenuListValue = "0";
	}

	/**
	 * 加载重要短信
	 */
	private void loadFavoriteSmsInfo() {
		setSmsTableModel("local", "userdata/sim/LocalFavorite.xml");
		changeLinstener();		
		setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Important());
		SmsTreeSelectionListener.draftFlag=false;
		setSmsMenu();		
		PublicConfig.simMenuListValue = "1";
	}

	/**
	 * 加载废件箱里的短信
	 */
	private void loadTrashSmsInfo() {
		setSmsTableModel("local", "userdata/sim/LocalTrash.xml");
		changeLinstener();		
		setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Deleted());
		SmsTreeSelectionListener.draftFlag=false;
		setSmsMenu();
		PublicConfig.simMenuListValue = "2";
	}

	/**
	 * 从其他界面上的短信列表中选好的短信增加到当前界面
	 * 
	 * @param SelectedSmsContent Vector
	 * @param test JProgressBarPanel
	 * @return Vector 所有短信的类型等信息
	 */
	private Vector addSmsContent(Vector SelectedSmsContent, JProgressBarPanel test) {
		// CopySmsContent receives the progress panel; its result vector is what the move branches
		// pass on for deletion.
		CopySmsContent copySms = new CopySmsContent(SelectedSmsContent, test);
		Vector resultVector = copySms.createSmsContent();
		return resultVector;
	}

	 /**
     * 重写清除原来坐标的导航的方法
     * 
     * @param c JComponent
     * @param remove boolean
     */
	protected void cleanup(JComponent c, boolean remove) {
		// treeFlag is cleared only when the transfer reports that no data was removed.
		if(!remove) {		
			SmsTableTransferHandler.treeFlag = false;
		}
	}
	
	/**
	 * 设置信息界面左下角文本框的内容
	 * 
	 * @param infoKind String 短信息的类型
	 */
	private void setBoxInfoContent(String infoKind) {
		// Writes the folder label, a newline, the count label and rowContent.size(); for example,
		// 5 rows give the label on one line and the count label followed by 5 on the next.
		smsPanel.boxInfoArea.setText("");
		smsPanel.boxInfoArea.setText(infoKind + "\n"
				+ SmsContentPanel.lb.getOperation_3_TextMessageCount() + smsPanel.rowContent.size());
	}
	
	/**
	 * 设置查询文本框的监听
	 */
	private void changeLinstener() {				
		// The listener is rebuilt only if one already exists, because setSmsTableModel replaced
		// rowContent and the header. When it is null, no listener is added.
		if(smsPanel.upperDocum != null) {
			smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum );
			smsPanel.upperDocum = new UpperDocumentListener(smsPanel, smsPanel.boxTable, smsPanel.rowContent, smsPanel.tableHeader);	
			smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum );		
		}
		
		
	}
	
	/**
	 * Empty body, so the calls to it in the load methods have no effect.
	 */
	private void setSmsMenu() {		
	}
	
	/**
	 * 刷新短信表的内容
	 * 
	 * @param saveState String 短信息的类型
	 * @param selectFileName String 保存短信的节点
	 */
	private void setSmsTableModel(String saveState, String selectFileName) {
		// The factory supplies the "local" source. The sorted rows from Tools.sortSimContent end
		// up as rowContent, replacing the first assignment, and the column setup runs only after
		// the new model is installed.
		SmsFactory smsFactory = new SmsFactory();
		ISmsContentInter iSms = smsFactory.getSmsContent(saveState);
		smsPanel.rowContent = iSms.getSmsContent(selectFileName);
		Vector localAll = iSms.getSmsContent(selectFileName);
		Vector<Vector> sumRowContent =  Tools.sortSimContent(localAll);
		smsPanel.rowContent = sumRowContent;
		smsPanel.tableHeader = smsPanel.getTableHeader();
		TableModel defaultTableModel = new SmsTableModel(smsPanel.rowContent, smsPanel.tableHeader);
		Tools.setSmsButtonAndTextArea(smsPanel);
		smsPanel.boxTable.setModel(defaultTableModel);			
		Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);		
		// Resets the list listener's counter to 0 after each reload, as importString does when a
		// drop begins.
		SmsListSelectionListener.temp=0;
		smsPanel.boxTable.updateUI();						
	}
	
	/**
	 * 设置控制鼠标和快捷键的标志
	 */
	private void setMoveStateFlag() {
		// Clears the Ctrl and Shift flags, so the next drag starts with no modifier.
		SmsContentPanel.ctrlFlag = false;
		SmsConfigInfo.shiftFlag = false;
	}	
	
	/**
	 * 设置当前选中的节点路径
	 */
	private void setNodePath() {		
		// Only a non-null selection is recorded; saveNodtPath is the path read by the Device test
		// when the next drop is handled.
		if(tree.getSelectionPath()!=null){
	        SmsConfigInfo.saveNodtPath = tree.getSelectionPath();			
		}
	}
}
