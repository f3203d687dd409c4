/*
 * Parses a help contents XML with JDOM into a Swing tree, mirroring the element nesting. Each
 * element becomes a DefaultMutableTreeNode wrapping an XMLTreeNode built from its name and url
 * attributes. The resulting HelpTree uses CustomTreeRender, hides its root and allows one
 * selection at a time.
 */
package com.huawei.mobilePartner.gui.ui.help;

import java.io.InputStream;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class XMLTree {
	private static final String nameAttr = "name";
	private static final String urlAttr = "url";
	
	
	/**
	 * Builds the help tree from the given contents XML; returns null on failure.
	 * @param is
	 * @return
	 */
	public static JTree createTree(InputStream is) {
		SAXBuilder builder = new SAXBuilder();
		try {
			// These standard SAX features stop the parser from loading external general and
			// parameter entities.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = builder.build(is);
			Element root = doc.getRootElement();
			// A missing attribute gives null for that field, since getAttributeValue returns null.
			XMLTreeNode rootNode = new XMLTreeNode(root.getAttributeValue(nameAttr), 
					root.getAttributeValue(urlAttr));
			DefaultMutableTreeNode top = new DefaultMutableTreeNode(rootNode);
			// addNode treats the root element specially and attaches its children directly to top.
			addNode(root, top);
			HelpTree tree = new HelpTree(top);
			tree.setCellRenderer(new CustomTreeRender());
			tree.putClientProperty("JTree.lineStyle", "None");
			tree.setRootVisible(false); // 设置树根节点不显示,默认是显示的
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			return tree;
		} catch (Exception e) {

		}
		return null;
	}
	
	/**
	 * Depth-first recursion that adds children in document order. For the root element it discards
	 * the new node and reuses parentNode, so the root never appears twice.
	 */
	@SuppressWarnings("unchecked")
	public static void addNode(Element e, DefaultMutableTreeNode parentNode) {
		// 添加节点
		XMLTreeNode node = new XMLTreeNode(e.getAttributeValue(nameAttr), 
				e.getAttributeValue(urlAttr));
		DefaultMutableTreeNode dmNode = new DefaultMutableTreeNode(node);
		// 添加节点
		if (!e.isRootElement()) {
			parentNode.add(dmNode);
		} else {
			dmNode = parentNode;
		}
		
		if (e.getChildren() != null) {
			for (final Iterator it = e.getChildren().iterator(); it.hasNext();) {
				final Element child = (Element) it.next();
				addNode(child, dmNode);
			}
		}
	}

}
