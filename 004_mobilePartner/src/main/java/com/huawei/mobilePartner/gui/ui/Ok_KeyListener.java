package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.ExportAPN;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.tree.TreeNode;

/**
 * Runs when Enter is pressed. It asks for a target file, gathers the APNs for the
 * checked tree nodes, exports them and closes the dialog.
 */
class Ok_KeyListener implements KeyListener
{   
	CheckNode root;
	List netConnList;
	ExportDialog dialog;
	String dial_up = "";
	LanguageBean lb= CustomizeInit.getLanguageBean();	

	public Ok_KeyListener(CheckNode root, List netConnList, JDialog dialog,
			String dial_up) {
		this.root = root;
		this.netConnList = netConnList;
		// The dialog passed in must be an ExportDialog, or this cast throws.
		this.dialog = (ExportDialog) dialog;
		this.dial_up = dial_up;
	}

	public void keyPressed(KeyEvent arg0) {
		if (arg0.getKeyCode() != KeyEvent.VK_ENTER) {
			return;
		}
		List addAPNList = new ArrayList();
		
		
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		String filePath = "";
		fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
		int result = fileChooser.showSaveDialog(dialog);
		if (result == JFileChooser.APPROVE_OPTION) {

			filePath = fileChooser.getSelectedFile().getPath();
		} else {
			return;
		}
		ExportAPN exportAPN = new ExportAPN();
		Enumeration enumer = root.breadthFirstEnumeration();
        while (enumer.hasMoreElements()) {
            CheckNode node = (CheckNode)enumer.nextElement(); 
            if (node.isSelected()) {
                TreeNode[] nodes = node.getPath();
                // Index 0 is the root and is skipped. Every other node on a checked node's path is
                // matched by name, so an APN can be added once for each checked path that passes
                // through it.
                for(int i=1;i<nodes.length;i++){
                	
                	for (int j = 0; j < netConnList.size(); j++) {
						APNEvent apnEvent = (APNEvent)netConnList.get(j);
						if (nodes[i].toString().equals(apnEvent.getNetworkName())) {
							addAPNList.add(apnEvent);
						}
					}
                	
                }

            }    
        }
        // 46 is '.'; make sure the export file ends with ".xml"
        int nameStart = filePath.lastIndexOf(File.separatorChar) + 1;
        if (filePath.indexOf(46, nameStart) > nameStart) {
			// Example: "apn.txt" becomes "apn.xml", while "apn.xml" is kept as is. The cut is made
			// at the first dot of the file name, so "my.apn.txt" becomes "my.xml".
			if (filePath.toLowerCase().lastIndexOf(".xml") <= nameStart) {
				filePath = filePath.substring(0, filePath.indexOf(46, nameStart));
				filePath = filePath + ".xml";
			} 
		}else{
			filePath=filePath+".xml";
		}
        exportAPN.exportSelectAPN(filePath, addAPNList,"DialUp");
        dialog.dispose();

	}

	public void keyReleased(KeyEvent arg0) {
		
	}

	public void keyTyped(KeyEvent arg0) {
		
	}
}
