package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.AuctionTree;

import java.awt.ComponentOrientation;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * 
 * Implements the feature for handling RightToLeft support of JTree.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JTree.
 * 
 */
public class RTLJTree extends AuctionTree implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJTree
	 */
	public RTLJTree() {
		// Each constructor passes its data to AuctionTree first and sets orientation last.
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTree
	 * 
	 * @param value
	 */
	public RTLJTree(Hashtable value) {
		super(value);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTree
	 * 
	 * @param value
	 */
	public RTLJTree(Object[] value) {
		super(value);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTree
	 * 
	 * @param newModel
	 */
	public RTLJTree(TreeModel newModel) {
		super(newModel);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTree
	 * 
	 * @param root
	 */
	public RTLJTree(TreeNode root) {
		super(root);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTree
	 * 
	 * @param root
	 * @param asksAllowsChildren
	 */
	public RTLJTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTree
	 * 
	 * @param value
	 */
	public RTLJTree(Vector value) {
		super(value);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJTree.
	 * 
	 * <p>
	 * RTLJTree will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// Only LTR, ignoring case, selects left-to-right; null or any other value selects
		// RIGHT_TO_LEFT, and a null bean changes nothing.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				// setComponentOrientation affects only the tree, not any child components such as
				// an active cell editor; the tree's own painting of rows and handles follows this
				// value.
				setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
