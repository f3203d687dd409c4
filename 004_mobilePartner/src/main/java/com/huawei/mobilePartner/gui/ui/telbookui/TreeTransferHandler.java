/*
 * Handles dropping contacts onto a phone-book tree node. It reads the dropped text, decides from
 * the source and target node labels which kind of move applies, and runs that move on a background
 * thread. importString takes the target from the tree selection and the source from
 * phoneBookPanel.nodeName, then clears the system clipboard. It compares both labels against the
 * localized Sim and Device labels to pick move code 1 to 6 or a local-to-local move. Each worker
 * calls dfff, records the code in phoneBookPanel.dotToDot, and queues tree and info-area repaints
 * on the event dispatch thread. Exporting produces no data, and a drag ends at once.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/** 
 * 树形拖放处理程序
 */
public class TreeTransferHandler extends StringTransferHandler {
    
	private static final long serialVersionUID = 1L;

	/**
	 * Shared TeleManageLocal through which every worker thread moves contacts and refreshes the
	 * tree; importString creates a separate instance only to read the SIM and device totals.
	 */
	public TeleManageLocal dfff = new TeleManageLocal();
    
    private LanguageBean languageBean = CustomizeInit.getLanguageBean();	

    /**
     * Comma-split items of the rewritten drop text; element 0 carries the Local label prefix. For
     * example, source Sim, text "Sim,12,15" and Local label L give [L, 12, 15].
     */
    String[] ids = null;
    
    /**
     * ids without its first element, filled only in the SIM-full case and the local-to-local move.
     */
    String[] idsFresh = null;

    /**
     * Target node label, trimmed and compared case-insensitively against the localized Sim and
     * Device labels.
     */
    String nodeStr = "";
    
    /**
     * Passed to every moveContact call; importString stores the app frame under the key "frame".
     */
    HashMap map = new HashMap();

    /**
     * Selection path of the drop target, also stored in AppFrame.telBoolDefaultTreePath and reused
     * by the local-to-local refresh.
     */
    TreePath path;

    JTree target;

    PhoneBookPanel phoneBookPanel;

    @Override
    protected String exportString(JComponent c) {
    	return new String();
    }

    @Override
    protected void importString(JComponent component, String transferData) {
        // Empty drop text ends the import before the clipboard or any field is touched.
        if ("".equals(transferData))
            return;

        // 系统剪切板
        TeleManageLocal teleManageLocal = new TeleManageLocal();
        Toolkit toolKit = Toolkit.getDefaultToolkit();
        Clipboard clipBoard = toolKit.getSystemClipboard();

        target = (JTree) component;
        // The target is the tree's current selection, not the drop point, so a node must be
        // selected when the drop arrives.
        this.path = target.getSelectionPath();
        nodeStr = this.path.getLastPathComponent().toString();
        // Cuts the label from the last occurrence of character 40 onward, so a suffixed label can
        // match the plain Sim, Device or group name.
        int sub=nodeStr.indexOf(40);//(电信)
        if(sub>=0){

              nodeStr=nodeStr.substring(0,nodeStr.lastIndexOf(40));

        }
        
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;

        AppFrame.telBoolDefaultTreePath = this.path;

        map.put("frame",appFrame);

        // The source is whatever node phoneBookPanel.nodeName names, cut at the first "(", e.g.
        // "Sim(20)" becomes "Sim".
        String nodeName = phoneBookPanel.nodeName;
        if(nodeName.indexOf("(")>-1){
        	nodeName = "".equals(nodeName)?"":nodeName.substring(0,nodeName.indexOf("("));
        }
        
        // Replaces the first nodeName.length() characters of the drop text with the Local label,
        // so the text must be at least that long and begin with the source name.
        transferData = languageBean.getOperation_3_Local() + transferData
        		.substring(nodeName.length());
        ids = transferData.split(",");

        // 源记录节点
        final String parentNode = nodeName;

        // Clears the system clipboard with an empty selection once the ids have been extracted.
        StringSelection selection = new StringSelection("");
        transferData = null;
        component = null;
        clipBoard.setContents(selection, null);

        // Dropping onto the source node does nothing. This also covers Sim onto Sim and Device
        // onto Device, so the final else only sees moves between two nodes that are neither Sim
        // nor Device.
        if (nodeStr.equalsIgnoreCase(parentNode))
            return;
        
        // 源记录节点 = sim && 目标记录节点 != sim && 目标记录节点 != 设备
        if (!nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Device())
                && parentNode.equalsIgnoreCase(languageBean
                .getOperation_3_Sim())) {
            // Code 1, SIM to another node: the move runs off the event dispatch thread, and
            // repaints are queued back onto it; dotToDot is set only after moveContact returns.
            new Thread() {
                public void run() {
                    dfff.moveContact(ids, nodeStr, map, 1);
                    phoneBookPanel.dotToDot = 1;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        } 
        // 源记录节点 = 设备 && 目标记录节点 != sim && 目标记录节点 != 设备
        else if (!nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Device())
                && parentNode.equalsIgnoreCase(languageBean.getOperation_3_Device())) {
            // Code 2, device to another node.
            new Thread() {
                public void run() {
                    dfff.moveContact(ids, nodeStr, map, 2);
                    phoneBookPanel.dotToDot = 2;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }

        // 目标记录节点 = sim && 源记录节点 != sim && 源记录节点 != 设备
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && !parentNode.equalsIgnoreCase(languageBean
                .getOperation_3_Sim())
                && !parentNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device())) {

            // SIM full: when its total reaches accessMaxSize, no move starts. Instead the source
            // node's tree and contacts are refreshed and the new-contact controls are re-enabled.
            if (teleManageLocal.getSimCardTotal() >= Integer
                    .parseInt(PublicConfig.accessMaxSize)) {

                // A detached one-node path named after the untrimmed source label, used as the
                // refresh path.
                final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(
                        phoneBookPanel.nodeName);

                final TreePath path = new TreePath(rootNode.getPath());

                // Shadows the field map; carries the panel and the trimmed id list for
                // freshContact.
                final HashMap map = new HashMap();
                map.put("panel",phoneBookPanel);
                
                // With a single element, idsFresh is not reassigned and keeps its earlier value.
                if(ids.length > 1){
                	idsFresh = new String[ids.length-1];
                	for (int i = 1; i < ids.length; i++) {
                		idsFresh[i-1] = ids[i];
        			}
                }
                
                map.put("id",idsFresh);
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        dfff.freshLocalTree(phoneBookPanel, path, target);
                        dfff.freshContact(map);
                        phoneBookPanel.newContactButton.setEnabled(true);
                        phoneBookPanel.menuItemNewContact.setEnabled(true);
                        phoneBookPanel.menuItemNewContact1.setEnabled(true);

                    }
                });

                // Returning here, like the capacity returns below, also skips the no-record
                // message and the isDrag reset at the end.
                return;
            }

            // Code 3, another node to SIM.
            new Thread() {
                public void run() {
                    dfff.moveContact(ids, nodeStr, map, 3);
                    phoneBookPanel.dotToDot = 3;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }

        // 目标记录节点 = 设备 && 源记录节点 != sim && 源记录节点 != 设备
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Device())
                && !parentNode.equalsIgnoreCase(languageBean
                		.getOperation_3_Sim())
                && !parentNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device())) {

            // Device total at deviceaccessMaxSize or more: the import ends with no move and no
            // message.
            if (teleManageLocal.getDeviceTotal() >= Integer
                    .parseInt(PublicConfig.deviceaccessMaxSize)) {

                return;
            }

            new Thread() {
                public void run() {
                    dfff.moveContact(ids, nodeStr, map, 4);
                    phoneBookPanel.dotToDot = 4;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Device())
                && parentNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Sim())) {

            // Code 5, SIM to device.
            new Thread() {
                public void run() {
                    dfff.moveContact(ids, nodeStr, map, 5);
                    phoneBookPanel.dotToDot = 5;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else if (nodeStr.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                && parentNode.equalsIgnoreCase(languageBean
                        .getOperation_3_Device())) {

            // Code 6, device to SIM, needs free SIM space; at accessMaxSize or more the import
            // ends with no move.
            if (teleManageLocal.getSimCardTotal() >= Integer
                    .parseInt(PublicConfig.accessMaxSize)) {

                return;
            }

            new Thread() {
                public void run() {
                    dfff.moveContact(ids, nodeStr, map, 6);
                    phoneBookPanel.dotToDot = 6;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
        else {
            // Move between two nodes that are neither Sim nor Device: dotToDot is reset to 0
            // before moveLocalToLocal, which also receives the panel's keyflag.
            new Thread() {
                public void run() {
                    phoneBookPanel.dotToDot = 0;
                    dfff.moveLocalToLocal(ids, nodeStr,phoneBookPanel.keyflag);
                    final HashMap map = new HashMap();
                    map.put("panel",phoneBookPanel);
                    if(ids.length > 1){
                    	idsFresh = new String[ids.length-1];
                    	for (int i = 1; i < ids.length; i++) {
                    		idsFresh[i-1] = ids[i];
            			}
                    }
                    map.put("id",null);
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            dfff.freshLocalTree(phoneBookPanel, path,
                                    target);
                            dfff.freshContact(map);
                            // keyflag is cleared only after the tree and contacts have been
                            // refreshed.
                            phoneBookPanel.keyflag = 0;
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            }.start();
        }
		// Queued on the event dispatch thread independently of the worker's own updates.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				phoneBookPanel.boxInfoArea.setText(languageBean.getOperation_4_Norecord());
			}
		});

        // Cleared on the calling thread right after the worker starts, not when the move finishes.
        phoneBookPanel.isDrag = false;

    }

    @Override
    public void exportAsDrag(JComponent comp, InputEvent e, int action) {
        // Skips the normal drag gesture: the export is reported as finished at once, with no data
        // and action 0.
        exportDone(comp, null, 0);
    }

    /**
     * Empty, so nothing in the source component is changed here.
     */
    @Override
    protected void cleanup(JComponent c, boolean remove) {
    }
}
