/*
 * Exports APN entries to an XML file when Enter is pressed. It asks for a save path and collects
 * the APNEvent items whose network names match the checked tree nodes. It then forces an .xml
 * extension, writes the items through ExportAPN and closes the dialog.
 */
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
import javax.swing.tree.TreeNode;

/**
 * Enter pressed while this listener's component has focus exports the checked APN tree entries
 * to an XML file chosen by the user.
 */
class Ok_KeyListener implements KeyListener
{

	CheckNode root;

	List netConnList;
	ExportDialog dialog;
	String dial_up = "";

	LanguageBean lb = CustomizeInit.getLanguageBean();

	public Ok_KeyListener(CheckNode root, List netConnList, JDialog dialog, String dial_up)
	{
		this.root = root;
		this.netConnList = netConnList;
		// The dialog passed in must be an ExportDialog, or this cast throws.
		this.dialog = (ExportDialog)dialog;
		this.dial_up = dial_up;
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() != KeyEvent.VK_ENTER)
		{
			return;
		}
		List addAPNList = new ArrayList();

		CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		String filePath = "";
		String fileD = "";
		fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
		// Cancelling the save dialog returns without exporting and leaves the export dialog open.
		int result = fileChooser.showSaveDialog(dialog);
		if (result == CustomizeFileChooser.APPROVE_OPTION)
		{
			filePath = fileChooser.getSelectedFile().getPath();
		}
		else
		{
			return;
		}

		ExportAPN exportAPN= new ExportAPN();
		// For each checked node, every node on its path except the root is matched by trimmed name
		// against the network list.
		Enumeration enumer = root.breadthFirstEnumeration();
		while (enumer.hasMoreElements())
		{
			CheckNode node = (CheckNode) enumer.nextElement();
			if (node.isSelected())//挑选出的对象
			{
				TreeNode[] nodes = node.getPath();
				for (int i = 1; i < nodes.length; i++)
				{
					for (int index = 0; index < netConnList.size(); index++)
					{
						APNEvent apnEvent =  (APNEvent)netConnList.get(index);
						if (nodes[i].toString().trim().equals(apnEvent.getNetworkName().trim()))
						{
							addAPNList.add(apnEvent);
						}
					}
				}
			}
		}
		// Forces the .xml extension by looking only at the file name. apn becomes apn.xml, apn.txt
		// becomes apn.xml, apn.XML is kept as is, and a name that starts with a dot just gets .xml
		// appended.
		int nameStart = filePath.lastIndexOf(File.separatorChar) + 1;
		if (filePath.indexOf('.', nameStart) > nameStart){
			if (filePath.toLowerCase().lastIndexOf(".xml") > nameStart){
				fileD = filePath;
			}else{
				filePath = filePath.substring(0,filePath.indexOf('.', nameStart));
				fileD = filePath + ".xml";
			}
		}else{
			fileD = filePath + ".xml";
		}
		exportAPN.exportSelectAPN(fileD,addAPNList,"DialUp");

		dialog.dispose();
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}
}
