/*
 * Handles the export button of an ExportDialog. It asks for a target file, gathers the APN
 * profiles whose network names appear on the paths of the ticked tree nodes, and writes them as
 * dial-up profiles to an .xml file. While the custom Synth skin is active, the system look and
 * feel is installed just for the file chooser, and the Synth look with its style factory is put
 * back afterwards. Cancelling leaves the dialog open and exports nothing; a finished export
 * disposes it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.ExportAPN;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.TreeNode;

class ButtonActionListener implements ActionListener {
	
	CheckNode root;
	
	List netConnList;
	
	ExportDialog dialog;
	
	String dial_up = "";
	
	LanguageBean lb = CustomizeInit.getLanguageBean();

	ButtonActionListener(CheckNode root, List netConnList,JDialog dialog, String dial_up) {
		this.root = root;
		this.netConnList = netConnList;
		// The dialog passed in must be an ExportDialog, or this cast throws ClassCastException.
		this.dialog = (ExportDialog)dialog;
		this.dial_up = dial_up;
	}

	public void actionPerformed(ActionEvent e) {
		List addAPNList = new ArrayList();
		
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
		
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		
		// If the dialog is cancelled, filePath stays empty and the export is skipped below.
		String filePath = "";
		fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
		int result = fileChooser.showSaveDialog(dialog);
		if (result == JFileChooser.APPROVE_OPTION) {
			filePath = fileChooser.getSelectedFile().getPath();
		}
		// The look and feel is restored before the cancel check, so the skin comes back on either
		// outcome.
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}
		if (result != JFileChooser.APPROVE_OPTION) {
			return;
		}
		ExportAPN exportAPN = new ExportAPN();
		
		// Walks every node breadth-first. For each ticked node, the names along its path below the
		// root are compared, trimmed on both sides, with every profile's network name. Index 0 is
		// skipped because it is the root.
		Enumeration enumer = root.breadthFirstEnumeration();
		while (enumer.hasMoreElements()) {
			CheckNode node = (CheckNode) enumer.nextElement();
			if (node.isSelected()) {
				TreeNode[] nodes = node.getPath();
				for (int i = 1; i < nodes.length; i++) {
					for(int index = 0; index < netConnList.size(); index++) {
						APNEvent apnEvent = (APNEvent)netConnList.get(index);
						if(nodes[i].toString().trim().equals(apnEvent.getNetworkName().trim())){
							addAPNList.add(apnEvent);
						}
					}
				}
			}
		}
		// only a dot inside the file name itself marks an extension
		int nameStart = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
		// C:\out\apn.txt becomes C:\out\apn.xml and C:\out\apn becomes C:\out\apn.xml. In
		// C:\out\.cfg the dot comes right after the separator, so the result is C:\out\.cfg.xml.
		if (filePath.lastIndexOf('.') > nameStart + 1) {
			    // Any ".xml" in the lower-cased path after its first character keeps the path as
			    // it is, so list.XML stays unchanged.
			    if (filePath.toLowerCase().lastIndexOf(".xml") > 0) {
			    	// do nothing
			    } else {
			    	filePath = filePath.substring(0, filePath.lastIndexOf('.'));
			    	filePath = filePath + ".xml";
			    }
		} else {
			filePath = filePath + ".xml";
		}
		exportAPN.exportSelectAPN(filePath, addAPNList, "DialUp");
		dialog.dispose();
	}
}
