package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.ExportAPN;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.tree.TreeNode;

/**
 * <p>
 * File description: 导出APN配置界面的事件监听器
 * <p>
 * Package list:
 */
class ButtonActionListener implements ActionListener
{
	CheckNode root;
	// 重新处理后的APN列表集合 网络连接
	List netConnList;
	ExportDialog dialog;
	String dial_up = "";

	// 选择保存路径
	private CustomChooser customChooser = CustomChooser
			.getFileChooserInstance();
	// 加载语言包
	LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Method:
	 * 构造函数
	 * @param root
	 *            CheckNode
	 * 
	 * @param netConnList
	 *            List
	 * @param dialog
	 *            JDialog
	 * @param dial_up
	 *            String
	 */
	ButtonActionListener(CheckNode root, List netConnList, JDialog dialog,
			String dial_up)
	{
		this.root = root;
		this.netConnList = netConnList;
		// The dialog must be an ExportDialog; any other JDialog fails this cast when the listener
		// is built.
		this.dialog = (ExportDialog) dialog;
		this.dial_up = dial_up;
	}

	/**
	 * Method: 监听实现方法
	 * @param e
	 *            ActionEvent 事件对象
	 */
	public void actionPerformed(ActionEvent e)
	{
		Enumeration enumer;
		CheckNode node;
		// Filled by a breadth-first walk of the tree. For each selected node, every element of its
		// path below the root is matched by network name against netConnList, so one APN can be
		// added more than once.
		List addAPNList = new ArrayList();

		ExportJFileChooser fileChooser = new ExportJFileChooser();
		// 文件筛选器处理
		fileChooser.addChoosableFileFilter(new JAVAFileFilter("xml"));
		// Only the XML filter is offered; the chooser shows no all-files option.
		fileChooser.setAcceptAllFileFilterUsed(false);
		customChooser.customizeFileChooser(fileChooser);
		// 文件选择框设置
		String filePath = "";
		// 选择路径
		int result = fileChooser.showSaveDialog(dialog);

		// 如果确认选择了保存路径
		if (result == 0)
		{
			// 获取文件路径
			filePath = fileChooser.getSelectedFile().getPath();
		}
		else
		{
			// 未选择导出路径,不执行导出
			return;
		}
		// 获取导出类
		ExportAPN exportAPN = new ExportAPN();
		// 获取树根结构
		enumer = root.breadthFirstEnumeration();

		// 遍历APN名称集合
		while (enumer.hasMoreElements())
		{
			// 获取下一个节点
			node = (CheckNode) enumer.nextElement();

			// 如果该节点被选中
			if (node.isSelected())
			{
				// 获取节点路径
				TreeNode[] nodes = node.getPath();

				// 遍历节点路径
				for (int i = 1; i < nodes.length; i++)
				{
					// 遍历APN列表
					for (int index = 0; index < netConnList.size(); index++)
					{
						// 获取每一条APN列表事件
						APNEvent apnEvent = (APNEvent) netConnList.get(index);

						// 如果名称存在且相同
						if (nodes[i].toString().equals(
								apnEvent.getNetworkName()))
						{
							// 添加APN事件到替换列表中
							addAPNList.add(apnEvent);
						}
					}
				}
			}
		}
		int nameStart = filePath.lastIndexOf(File.separatorChar) + 1;
		// 如果文件名称已经带有后缀
		if (filePath.indexOf('.', nameStart) > nameStart)
		{
			// 不带有完整xml
			if (filePath.toLowerCase().lastIndexOf(".xml") <= nameStart)
			{
				// 获取xml文件的头路径,加上完整后缀
				filePath = filePath.substring(0, filePath.indexOf('.', nameStart));
				// The file name is cut at its first dot and then given the suffix, so "apn.txt"
				// becomes "apn.xml". A file name with ".xml" anywhere past its first character, in
				// any case, is kept as it is. A file name with no dot, or only a leading one, just
				// gets ".xml" appended.
				filePath = filePath + ".xml";
			}
		}
		else
		{
			// 直接添加xml文件结构
			filePath = filePath + ".xml";
		}

		// 导出文件方法
		exportAPN.exportSelectAPN(filePath, addAPNList, "DialUp");
		// 页面销毁
		dialog.dispose();
		return;
	}
}
